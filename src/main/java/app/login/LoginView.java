package app.login;

import R.MvpView;

import android.app.Application;

import androidx.annotation.StringRes;

/**
 * 登录页视图接口，供 {@link LoginPresenter} 回调，遵循 MVP 模式。
 */
public interface LoginView extends MvpView {

    /**
     * 检查完登录用户并设置好目标界面后调用。
     */
    void onUserChecked();

    /**
     * 接收强制更新的标题、正文、按钮文本与应用下载链接。
     *
     * @param message 标题文本。
     * @param subject 正文文本。
     * @param recipient 按钮文本。
     * @param content 应用下载链接。
     */
    void shareApp(String message, String subject, String recipient, String content);

    /**
     * 获取 Application 实例。
     *
     * @return 应用上下文对象。
     */
    Application getHostApplication();

    /**
     * 获取指定资源 ID 的字符串。
     *
     * @param resId 字符串资源 ID。
     * @return 对应的文本内容。
     */
    String getStringResource(@StringRes int resId);
}
