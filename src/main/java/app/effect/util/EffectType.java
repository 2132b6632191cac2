package app.effect.util;

/** The glitch effects in list order; EffectUtils.createEffect(ctx, ordinal + 1) makes each one. */
public enum EffectType {
    SHIFT_1, SHIFT_2, SHIFT_3, SHIFT_4, SHIFT_5, SHIFT_6, SHIFT_7, SHIFT_8,
    SHIFT_9, SHIFT_10, SHIFT_11, SHIFT_12, SHIFT_13, SHIFT_14, SHIFT_15, SHIFT_16,
    SHIFT_17, SHIFT_18, SHIFT_19, SLICE_1, SLICE_2, SLICE_3, SLICE_4, SLICE_5,
    SLICE_6, SLICE_7, SLICE_8, SLICE_9, SLICE_10, SLICE_11, SLICE_12, SLICE_13,
    SLICE_14, SLICE_15, SLICE_16, SLICE_17, SLICE_18, SLICE_19, SCAN_1, SCAN_2,
    SCAN_3, SCAN_4, SCAN_5, SCAN_6, BLOCK_1
}
