/*
 * Screen built on BaseActivity that shows layout b0. When its views are set up, it calls
 * InterstitialAdManager's showInterstitialEveryN with 3. A click on the c1 view leaves the screen
 * through onBackPressed.
 */
package com.obravia.travel.activity;

import android.view.View;

import com.obravia.libappglobal.base.activity.BaseActivity;

import ads.manager.InterstitialAdManager;
import photo.travel.editor.traveldiscovery.R;

public class AboutActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.b0;
    }

    @Override
    public void initView() {
        InterstitialAdManager.getInstance().showInterstitialEveryN(this,3);
        bindClickView(R.id.c1,this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.c1) {
            onBackPressed();
        }
    }


}
