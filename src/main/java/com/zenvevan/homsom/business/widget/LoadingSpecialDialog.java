/*
 * Centered loading dialog that cannot be cancelled, with an image loaded by Glide and a tip label
 * that changes every three seconds. Tips come from a caller's list or from Hawk lists chosen by a
 * numeric type. The first tip shows at once, then an interval picks random entries. Interval
 * subscriptions collect in a CompositeDisposable that dismiss clears. Back closes the dialog and
 * notifies LoadingListener only when one is set.
 */
package com.zenvevan.homsom.business.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.RxUtils;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LoadingSpecialDialog extends Dialog {

    private ImageView ivLoading;
    private TextView loadingLabel;

    public static LoadingSpecialDialog create(Context context) {
        return new LoadingSpecialDialog(context);
    }

    private LoadingListener loadingListener;
    private CompositeDisposable compositeDisposable;

    public LoadingSpecialDialog(Context context) {
        super(context, R.style.progress_dialog);
        // With cancel turned off, Back is handled only by the key listener below.
        setCancelable(false);
        Window window = getWindow();
        // A transparent window background leaves only the layout's own content visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.gravity = Gravity.CENTER;
        window.setAttributes(attrs);
        setContentView(R.layout.loading_special);
        ivLoading = findViewById(R.id.iv_loading);
        loadingLabel = findViewById(R.id.id_tv_loadingmsg);
        Glide.with(context).load(com.lib.app.core.R.drawable.loading).into(ivLoading);

        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (loadingListener != null) {
                        // Dismissing first clears the tip timer before the listener runs.
                        dismiss();
                        loadingListener.finishLoading();
                    }
                    // Back is consumed even with no listener set, so the dialog then stays open.
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
    }

    public void setDialogLabel(List<String> list) {
        // A null or empty list leaves the label as it is and starts no timer.
        if (list != null && list.size() > 0) {
            loadingLabel.setText(list.get(0));
            // Each call adds another interval, and all of them run until dismiss clears them.
            addSubscribe(Observable.interval(3000, TimeUnit.MILLISECONDS)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(aLong -> {
                        if (loadingLabel != null) {
                            // A random pick can repeat the tip already shown.
                            loadingLabel.setText(randomStr(list));
                        }
                    }));
        }
    }

    public void setDialogLabel(int supportTypeEnum) {
        setDialogLabel(getLabelList(supportTypeEnum));
    }

    private List<String> getLabelList(int supportTypeEnum) {
        // Keys by type: 1 flight, 4 international flight, 2 hotel, 5 international hotel, 3 train.
        // Any other value gives an empty list, so no tip or timer follows.
        if (supportTypeEnum == 1) {
            return Hawk.get("FlightLoadingTips", new ArrayList<>());
        } else if (supportTypeEnum == 4) {
            return Hawk.get("IntlFlightLoadingTips", new ArrayList<>());
        } else if (supportTypeEnum == 2) {
            return Hawk.get("HotelLoadingTips", new ArrayList<>());
        } else if (supportTypeEnum == 5) {
            return Hawk.get("IntlHotelLoadingTips", new ArrayList<>());
        } else if (supportTypeEnum == 3) {
            return Hawk.get("TrainLoadingTips", new ArrayList<>());
        } else {
            return new ArrayList<>();
        }
    }

    private String randomStr(List<String> list) {
        // Math.random() is in [0, 1), so i falls in 0..size-1. For example, size 4 and 0.9 give 3.
        // An empty list gives 0, fails the check and ends at "".
        int i = (int) (Math.random() * (list.size()));
        if (list.size() > i && i >= 0) {
            return list.get(i);
        } else if (list.size() > 0) {
            return list.get(0);
        } else {
            return "";
        }
    }

    protected void addSubscribe(Disposable disposable) {
        // Created on first use, so a dialog with no tips holds no container.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (compositeDisposable != null) {
            // clear() disposes every timer but keeps the container usable, so a dialog shown again
            // can add new ones.
            compositeDisposable.clear();
        }
    }

    public LoadingListener getLoadingListener() {
        return loadingListener;
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public interface LoadingListener {

        void finishLoading();
    }
}
