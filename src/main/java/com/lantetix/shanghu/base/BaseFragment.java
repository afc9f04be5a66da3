package com.lantetix.shanghu.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lantetix.shanghu.login.ILoginView;
import com.lantetix.shanghu.login.LoginBiz;
import com.lantetix.shanghu.util.SharedPreferencesHelper;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of ContentActivity's tabs: inflates setLayout(), binds its views, then runs initView() and
 * initData(). The helpers hand on to the SwipBaseActivity that holds the tab.
 */
public abstract class BaseFragment extends Fragment implements ILoginView {

    /** The activity that holds the tab, from the moment the tab is attached. */
    protected Context context;

    protected abstract int setLayout();

    protected abstract void initView(View view);

    protected abstract void initData();

    public abstract String getTitle();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from attach, so subclasses have the activity before onCreateView runs.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself.
        View view = inflater.inflate(setLayout(), container, false);
        // never unbound, as in SwipBaseActivity: late answers still reach the views
        ButterKnife.bind(this, view);
        // Views are bound first, so initView and then initData find their fields set.
        initView(view);
        initData();
        return view;
    }

    /**
     * The tab must sit in a SwipBaseActivity or this cast throws. While detached, getActivity() is
     * null and every helper that uses it fails.
     */
    private SwipBaseActivity base() {
        return (SwipBaseActivity) getActivity();
    }

    public SharedPreferencesHelper getSPH(String name) {
        return new SharedPreferencesHelper(getActivity(), name);
    }

    public String getPhoneimsiid() {
        return base().getPhoneimsiid();
    }

    public void log(Object o) {
        base().log(o);
    }

    public void showHint(String hint) {
        // Unlike SwipBaseActivity.showHint, this takes no view.
        Toast.makeText(getActivity(), hint, Toast.LENGTH_SHORT).show();
    }

    public View inflateView(int layout) {
        return base().inflateView(layout);
    }

    public void LoadState(int code, List<?> list, SwipBaseActivity.StateCallBack callBack) {
        base().LoadState(code, list, callBack);
    }

    public AlertDialog showViewDialog(View view) {
        return base().showViewDialog(view);
    }

    public void start(Class<? extends Activity> cla) {
        base().start(cla);
    }

    public void protectApp() {
        base().protectApp();
    }

    /** Logs in again through this tab, which then gets onLoginSuccess() or onLoginError(). */
    public void loginBiz() {
        new LoginBiz(this, getActivity());
        LoginBiz.login();
    }
}
