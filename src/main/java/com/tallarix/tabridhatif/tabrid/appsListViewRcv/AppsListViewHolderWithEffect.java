/*
 * Row variant that reports checkbox changes like its parent and also hides the app_disable_bg
 * overlay when the box is checked and shows it when unchecked. It replaces the parent's listener
 * rather than adding a second one, and it runs from the parent constructor, so it uses only
 * inherited fields.
 */
package com.tallarix.tabridhatif.tabrid.appsListViewRcv;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.tallarix.tabridhatif.tabrid.R;

public class AppsListViewHolderWithEffect extends AppsListViewHolder {

    public AppsListViewHolderWithEffect(View itemView, AppListViewHolderCallBack callBack) {
        super(itemView, callBack);
    }

    @Override
    protected void configureCheckBoxListener() {
        appCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(buttonView!= null && buttonView instanceof CheckBox){
                    Object object=buttonView.getTag(R.id.tag_position);
                    if(object instanceof Integer){
                        int position = (int) object;
                        //Change Bg:
                        if(isChecked){
                            appDisableBg.setVisibility(View.GONE);
                        }else{
                            appDisableBg.setVisibility(View.VISIBLE);
                        }

                        mCallBack.onCheckChangeAppItem(isChecked,position);
                    }
                }
            }
        });
    }
}
