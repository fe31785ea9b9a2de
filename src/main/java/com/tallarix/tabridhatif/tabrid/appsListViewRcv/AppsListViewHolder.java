/*
 * One row of the app list, holding the name, icon, checkbox and a background overlay. Checkbox
 * changes are reported to the callback together with the position read from the checkbox tag. A
 * click anywhere on the row toggles the checkbox and goes through the same listener. The adapter
 * must set tag_position before changing the checkbox, because the listener skips changes when the
 * tag is not an Integer.
 */
package com.tallarix.tabridhatif.tabrid.appsListViewRcv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallarix.tabridhatif.tabrid.R;

public class AppsListViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.app_name)
    TextView appNameTv;
    @Bind(R.id.app_icon)
    ImageView iconIv;
    @Bind(R.id.app_checkbox)
    CheckBox appCb;

    @Bind(R.id.app_disable_bg)
    View appDisableBg;

    public interface AppListViewHolderCallBack{
        public void onCheckChangeAppItem(boolean isChecked, int position);
    }

    protected AppListViewHolderCallBack mCallBack;

    /**
     * ButterKnife.bind must come before configureCheckBoxListener, which uses appCb. Subclasses
     * override that method, and it runs here in the superclass constructor, so an override may use
     * only fields set up in this class.
     */
    public AppsListViewHolder(View itemView, AppListViewHolderCallBack callBack) {
        super(itemView);
        mCallBack= callBack;
        ButterKnife.bind(this, itemView);
        configureCheckBoxListener();
    }

    protected void configureCheckBoxListener(){
        appCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(buttonView!= null && buttonView instanceof CheckBox){
                    Object object=buttonView.getTag(R.id.tag_position);
                    // A change made while no Integer position tag is present, such as before the
                    // first bind, is not reported.
                    if(object instanceof Integer){
                        int position = (int) object;
                        mCallBack.onCheckChangeAppItem(isChecked,position);
                    }

                }
            }
        });
    }

    /**
     * Toggling through setChecked fires the checkbox listener, so a row click is reported like a
     * direct tap on the checkbox.
     */
    @OnClick(R.id.item_root)
    public void onRootViewClicked(View view) {
        appCb.setChecked(!appCb.isChecked());
    }
}
