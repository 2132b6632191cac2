/*
 * Maps effect indices to filter objects and to their size setup. loadEffectNames fills effectNames
 * with EffectType's constant names in declaration order. createEffect returns a new filter for an
 * index from 1 to 45. applyEffect hands a width and height to the matching filter class's static
 * setSize, so it needs no filter object. Both methods share the same index numbering.
 */
package app.effect.util;

import android.content.Context;

import app.editor.effect.filters.EffectFilter01;
import app.editor.effect.filters.EffectFilter02;
import app.editor.effect.filters.EffectFilter03;
import app.editor.effect.filters.EffectFilter04;
import app.editor.effect.filters.EffectFilter05;
import app.editor.effect.filters.EffectFilter06;
import app.editor.effect.filters.EffectFilter07;
import app.editor.effect.filters.EffectFilter08;
import app.editor.effect.filters.EffectFilter09;
import app.editor.effect.filters.EffectFilter10;
import app.editor.effect.filters.EffectFilter11;
import app.editor.effect.filters.EffectFilter12;
import app.editor.effect.filters.EffectFilter13;
import app.editor.effect.filters.EffectFilter14;
import app.editor.effect.filters.EffectFilter15;
import app.editor.effect.filters.EffectFilter16;
import app.editor.effect.filters.EffectFilter17;
import app.editor.effect.filters.EffectFilter18;
import app.editor.effect.filters.EffectFilter19;
import app.editor.effect.filters.EffectFilter20;
import app.editor.effect.filters.EffectFilter21;
import app.editor.effect.filters.EffectFilter22;
import app.editor.effect.filters.EffectFilter23;
import app.editor.effect.filters.EffectFilter24;
import app.editor.effect.filters.EffectFilter25;
import app.editor.effect.filters.EffectFilter26;
import app.editor.effect.filters.EffectFilter27;
import app.editor.effect.filters.EffectFilter28;
import app.editor.effect.filters.EffectFilter29;
import app.editor.effect.filters.EffectFilter30;
import app.editor.effect.filters.EffectFilter31;
import app.editor.effect.filters.EffectFilter32;
import app.editor.effect.filters.EffectFilter33;
import app.editor.effect.filters.EffectFilter34;
import app.editor.effect.filters.EffectFilter35;
import app.editor.effect.filters.EffectFilter36;
import app.editor.effect.filters.EffectFilter37;
import app.editor.effect.filters.EffectFilter38;
import app.editor.effect.filters.EffectFilter39;
import app.editor.effect.filters.EffectFilter40;
import app.editor.effect.filters.EffectFilter41;
import app.editor.effect.filters.EffectFilter42;
import app.editor.effect.filters.EffectFilter43;
import app.editor.effect.filters.EffectFilter44;
import app.editor.effect.filters.EffectFilter45;
import app.editor.render.filter.BaseFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EffectUtils {

    /**
     * Empty until loadEffectNames runs; each call assigns a new list rather than adding to this
     * one.
     */
    public static List<String> effectNames = new ArrayList<>();

    public static int [] effectOffsets = {0, 19, 38, 44};

    /**
     * Arrays.asList gives a fixed-size list, so add or remove on the result throws
     * UnsupportedOperationException, though set works. Splitting on ", " is exact, because Java
     * enum constant names can't contain commas or spaces. Example: constants A and B become "[A,
     * B]", then "A, B", then the list [A, B].
     */
    public static List<String> loadEffectNames(){
        // Arrays.toString gives "[A, B, ...]": strip the brackets, then split into names
        effectNames = Arrays.asList(Arrays.toString(EffectType.values()).replaceAll("^.|.$", "").split(", "));
        return effectNames;
    }

    /**
     * Indices are 1-based: 0, negatives and anything above 45 fall through to null, so callers
     * must check the result. Each call builds a new object, so two calls with the same index give
     * two separate filters.
     */
    public static BaseFilter createEffect(Context ctx,int index){
        List<BaseFilter> effects = new ArrayList<>(effectNames.size());
        // Each case maps index n to the filter class with the same two-digit number; for example,
        // 7 gives EffectFilter07.
        switch (index){
            case 1:{
                return new EffectFilter01();
            }
            case 2:{
                return new EffectFilter02();
            }
            case 3:{
                return new EffectFilter03();
            }
            case 4:{
                return new EffectFilter04();
            }
            case 5:{
                return new EffectFilter05();
            }
            case 6:{
                return new EffectFilter06();
            }
            case 7:{
                return new EffectFilter07();
            }
            case 8:{
                return new EffectFilter08();
            }
            case 9:{
                return new EffectFilter09();
            }
            case 10:{
                return new EffectFilter10();
            }
            case 11:{
                return new EffectFilter11();
            }
            case 12:{
                return new EffectFilter12();
            }
            case 13:{
                return new EffectFilter13();
            }
            case 14:{
                return new EffectFilter14();
            }
            case 15:{
                return new EffectFilter15();
            }
            case 16:{
                return new EffectFilter16();
            }
            case 17:{
                return new EffectFilter17();
            }
            case 18:{
                return new EffectFilter18();
            }
            // Filters 19, 20 and 25 take the Context in their constructors and the rest take no
            // arguments, so ctx matters only for these three indices.
            case 19:{
                return new EffectFilter19(ctx);
            }
            case 20:{
                return new EffectFilter20(ctx);
            }
            case 21:{
                return new EffectFilter21();
            }
            case 22:{
                return new EffectFilter22();
            }
            case 23:{
                return new EffectFilter23();
            }
            case 24:{
                return new EffectFilter24();
            }
            // The last of the three Context-taking filters.
            case 25:{
                return new EffectFilter25(ctx);
            }
            case 26:{
                return new EffectFilter26();
            }
            case 27:{
                return new EffectFilter27();
            }
            case 28:{
                return new EffectFilter28();
            }
            case 29:{
                return new EffectFilter29();
            }
            case 30:{
                return new EffectFilter30();
            }
            case 31:{
                return new EffectFilter31();
            }
            case 32:{
                return new EffectFilter32();
            }
            case 33:{
                return new EffectFilter33();
            }
            case 34:{
                return new EffectFilter34();
            }
            case 35:{
                return new EffectFilter35();
            }
            case 36:{
                return new EffectFilter36();
            }
            case 37:{
                return new EffectFilter37();
            }
            case 38:{
                return new EffectFilter38();
            }
            case 39:{
                return new EffectFilter39();
            }
            case 40:{
                return new EffectFilter40();
            }
            case 41:{
                return new EffectFilter41();
            }
            case 42:{
                return new EffectFilter42();
            }
            case 43:{
                return new EffectFilter43();
            }
            case 44:{
                return new EffectFilter44();
            }
            case 45:{
                // The highest index that yields a filter; 46 and above return null.
                return new EffectFilter45();
            }
        }
        // Reached for any index without a case.
        return null;
    }

    /**
     * Uses the same index numbering as createEffect, and casts the ints to float before calling
     * setSize. Example: index 3 with 1080 and 1920 calls EffectFilter03.setSize(1080f, 1920f).
     */
    public static void applyEffect(int index,int width,int height){
        // Handled indices are 1 to 18, 20 to 37, 39 to 43 and 45. Indices 19, 38 and 44, and any
        // out-of-range value, match no case and return without doing anything.
        switch (index){
            case 1:{
                // Called on the class rather than on an object, so an instance from createEffect
                // isn't needed here.
                EffectFilter01.setSize((float)width,(float)height);
                break;
            }
            case 2:{
                EffectFilter02.setSize((float)width,(float)height);
                break;
            }
            case 3:{
                EffectFilter03.setSize((float)width,(float)height);
                break;
            }
            case 4:{
                EffectFilter04.setSize((float)width,(float)height);
                break;
            }
            case 5:{
                EffectFilter05.setSize((float)width,(float)height);
                break;
            }
            case 6:{
                EffectFilter06.setSize((float)width,(float)height);
                break;
            }
            case 7:{
                EffectFilter07.setSize((float)width,(float)height);
                break;
            }
            case 8:{
                EffectFilter08.setSize((float)width,(float)height);
                break;
            }
            case 9:{
                EffectFilter09.setSize((float)width,(float)height);
                break;
            }
            case 10:{
                EffectFilter10.setSize((float)width,(float)height);
                break;
            }
            case 11:{
                EffectFilter11.setSize((float)width,(float)height);
                break;
            }
            case 12:{
                EffectFilter12.setSize((float)width,(float)height);
                break;
            }
            case 13:{
                EffectFilter13.setSize((float)width,(float)height);
                break;
            }
            case 14:{
                EffectFilter14.setSize((float)width,(float)height);
                break;
            }
            case 15:{
                EffectFilter15.setSize((float)width,(float)height);
                break;
            }
            case 16:{
                EffectFilter16.setSize((float)width,(float)height);
                break;
            }
            case 17:{
                EffectFilter17.setSize((float)width,(float)height);
                break;
            }
            case 18:{
                EffectFilter18.setSize((float)width,(float)height);
                break;
            }
            // No case for 19 comes before this one, so applyEffect does nothing for 19 even though
            // createEffect builds a filter for it.
            case 20:{
                EffectFilter20.setSize((float)width,(float)height);
                break;
            }
            case 21:{
                EffectFilter21.setSize((float)width,(float)height);
                break;
            }
            case 22:{
                EffectFilter22.setSize((float)width,(float)height);
                break;
            }
            case 23:{
                EffectFilter23.setSize((float)width,(float)height);
                break;
            }
            case 24:{
                EffectFilter24.setSize((float)width,(float)height);
                break;
            }
            case 25:{
                // Filter 25's constructor takes a Context, but its setSize here takes only the two
                // sizes.
                EffectFilter25.setSize((float)width,(float)height);
                break;
            }
            case 26:{
                EffectFilter26.setSize((float)width,(float)height);
                break;
            }
            case 27:{
                EffectFilter27.setSize((float)width,(float)height);
                break;
            }
            case 28:{
                EffectFilter28.setSize((float)width,(float)height);
                break;
            }
            case 29:{
                EffectFilter29.setSize((float)width,(float)height);
                break;
            }
            case 30:{
                EffectFilter30.setSize((float)width,(float)height);
                break;
            }
            case 31:{
                EffectFilter31.setSize((float)width,(float)height);
                break;
            }
            case 32:{
                EffectFilter32.setSize((float)width,(float)height);
                break;
            }
            case 33:{
                EffectFilter33.setSize((float)width,(float)height);
                break;
            }
            case 34:{
                EffectFilter34.setSize((float)width,(float)height);
                break;
            }
            case 35:{
                EffectFilter35.setSize((float)width,(float)height);
                break;
            }
            case 36:{
                EffectFilter36.setSize((float)width,(float)height);
                break;
            }
            case 37:{
                EffectFilter37.setSize((float)width,(float)height);
                break;
            }
            // Index 38 has no case and is skipped just before this one.
            case 39:{
                EffectFilter39.setSize((float)width,(float)height);
                break;
            }
            case 40:{
                EffectFilter40.setSize((float)width,(float)height);
                break;
            }
            case 41:{
                EffectFilter41.setSize((float)width,(float)height);
                break;
            }
            case 42:{
                EffectFilter42.setSize((float)width,(float)height);
                break;
            }
            case 43:{
                EffectFilter43.setSize((float)width,(float)height);
                break;
            }
            // Index 44 has no case; 45 is the last handled index.
            case 45:{
                EffectFilter45.setSize((float)width,(float)height);
                break;
            }
        }
    }
}
