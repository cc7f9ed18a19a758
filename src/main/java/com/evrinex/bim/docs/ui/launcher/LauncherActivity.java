/*
 * Launch screen that acts as the login view: onCreate injects dependencies and attaches the
 * LoginPresenter, which then reaches the screen through the LoginView callbacks here.
 * onUserChecked opens MainActivity and closes this screen, shareApp shows a dialog whose button
 * opens a store link, and showError shows a toast. onDestroy detaches the presenter again.
 * newIntent builds an intent that clears the current task, so this screen becomes the only one in
 * it.
 */
package com.evrinex.bim.docs.ui.launcher;

import app.login.LoginPresenter;
import app.login.LoginView;

import R.BaseActivity;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.StringRes;

import app.util.Dialogs;
import app.util.ErrorHandler;

import com.evrinex.bim.docs.ui.main.MainActivity;

import errors.ErrorInfo;

public class LauncherActivity extends BaseActivity implements LoginView {
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, LauncherActivity.class);

        // Flag to reset stack
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    private void openStoreLink(String storeLink, DialogInterface dialog, int which) {
        // storeLink is used as a prefix: the app's package name is appended directly, with no
        // separator added, so the link must end exactly where an app id belongs.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(storeLink + getApplicationContext().getPackageName()));
        startActivity(intent);
        finish();
    }

    LoginPresenter presenter;

    @Override
    public void onUserChecked() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void shareApp(String title, String text, String btnTitle, final String storeLink) {
        Dialogs.createDialogWithTitle(this, title, text, btnTitle,
                (dialog1, which) -> openStoreLink(storeLink, dialog1, which),
                false).show();
    }

    @Override
    public Application getHostApplication() {
        return getApplication();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView, because it is what sets presenter (through
        // LauncherActivityMembersInjector.injectPresenter); without it the next line would
        // dereference null.
        getComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(this, errorInfo);
    }

    @Override
    public String getStringResource(@StringRes int stringRes) {
        return getString(stringRes);
    }
}
