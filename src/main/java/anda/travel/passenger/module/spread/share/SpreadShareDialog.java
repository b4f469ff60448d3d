/*
 * Builds a bottom sheet of share choices and sends the chosen target the title, text, link and
 * image set by setShareData. Calls must run in order: construct, build() to create the dialog and
 * wire the rows, setShareData, then show(); show() called before build() finds no dialog. Each
 * share row hands the data to SocialShareUtil with its own code and closes the sheet, the copy row
 * puts the link on the clipboard, and cancel only closes. cacheDrawable turns a drawable into a
 * PNG file so that a default image can be shared by path.
 */
package anda.travel.passenger.module.spread.share;

import anda.travel.passenger.R;
import anda.travel.passenger.e.SocialShareUtil;
import anda.travel.utils.ToastUtils;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

public class SpreadShareDialog implements View.OnClickListener {

  private Context context;
  /**
   * Kept from the constructor to give the sheet the full screen width in build.
   */
  private Display display;
  private Dialog dialog;

  private LinearLayout llCircle;
  private LinearLayout llSpace;
  private LinearLayout llCopy;

  private String shareTitle;
  private String shareContent;
  private String shareUrl;
  private String shareImagePath;

  /**
   * Shows the string carried in a message's obj as a toast.
   */
  private Handler messageHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      String text = (String) msg.obj;
      ToastUtils.getInstance().show(text);
    }
  };

  public SpreadShareDialog(Context context) {
    this.context = context;
    WindowManager windowManager = (WindowManager) context
        .getSystemService(Context.WINDOW_SERVICE);
    display = windowManager.getDefaultDisplay();
  }

  public void show() {
    dialog.show();
  }

  /**
   * Each call makes a new Dialog and replaces the old one, and show() uses only the latest.
   */
  @SuppressWarnings("deprecation")
  public SpreadShareDialog build() {
    // 获取Dialog布局
    View view = LayoutInflater.from(context).inflate(R.layout.menu_invite_spread, null);

    // 调整dialog背景大小
    view.setMinimumWidth(display.getWidth());

    // 定义Dialog布局和参数
    dialog = new Dialog(context, R.style.alert_dialog);
    dialog.setContentView(view);
    Window dialogWindow = dialog.getWindow();
    // With the gravity at the bottom-left, zero offsets and the view's minimum width set to the
    // screen width, the sheet spans the bottom edge.
    dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();

    lp.x = 0;
    lp.y = 0;
    dialogWindow.setAttributes(lp);

    // Tapping outside closes the sheet without sharing.
    dialog.setCanceledOnTouchOutside(true);

    LinearLayout llWeChat = dialog.findViewById(R.id.ll_wechat);
    llWeChat.setOnClickListener(this);

    llCircle = dialog.findViewById(R.id.ll_circle);
    llCircle.setOnClickListener(this);

    LinearLayout llQQ = dialog.findViewById(R.id.ll_qq);
    llQQ.setOnClickListener(this);

    llSpace = dialog.findViewById(R.id.ll_space);
    llSpace.setOnClickListener(this);

    // The id is spelled ll_cpoy here and in onClick, and the two must match.
    llCopy = dialog.findViewById(R.id.ll_cpoy);
    llCopy.setOnClickListener(this);

    TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
    tvCancel.setOnClickListener(this);
    return this;
  }

  public SpreadShareDialog setShareData(String title, String content, String targetUrl,
      String imagePath) {
    this.shareTitle = title;
    this.shareContent = content;
    this.shareUrl = targetUrl;
    // A null or empty path falls back to the bundled share drawable, cached to a file; if caching
    // fails the path stays null.
    if (!TextUtils.isEmpty(imagePath)) {
      this.shareImagePath = imagePath;
    } else {
      this.shareImagePath = cacheDrawable(context, R.drawable.share);
    }
    return this;
  }

  @Override
  public void onClick(View v) {

    switch (v.getId()) {
      case R.id.ll_wechat: {
        // The last argument picks the target; each share row passes its own code from 1 to 4.
        SocialShareUtil.share(context, shareTitle, shareContent, shareUrl, shareImagePath, "1");
        dialog.dismiss();
        break;
      }
      case R.id.ll_circle: {
        SocialShareUtil.share(context, shareTitle, shareContent, shareUrl, shareImagePath, "2");
        dialog.dismiss();
        break;
      }
      case R.id.ll_qq: {
        SocialShareUtil.share(context, shareTitle, shareContent, shareUrl, shareImagePath, "3");
        dialog.dismiss();
        break;
      }
      case R.id.ll_space: {
        SocialShareUtil.share(context, shareTitle, shareContent, shareUrl, shareImagePath, "4");
        dialog.dismiss();
        break;
      }
      case R.id.ll_cpoy: {
        // With no link, the copy row does nothing and shows no toast.
        if (TextUtils.isEmpty(shareUrl)) {
          break;
        }
        ClipboardManager myClipboard;
        myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (myClipboard != null) {
          ClipData myClip;
          myClip = ClipData.newPlainText(null, shareUrl);
          myClipboard.setPrimaryClip(myClip);
          if (myClipboard.hasPrimaryClip()) {
            myClipboard.getPrimaryClip().getItemAt(0).getText();
          }
        }
        // The toast shows even when no clipboard service is returned.
        ToastUtils.getInstance().show("复制成功");
        break;
      }
      case R.id.tv_cancel:
        dialog.dismiss();
        break;
      default:
        break;
    }
  }


  /**
   * Returns the PNG's path, or null if any step throws. The path is built by appending the
   * resource id and .png to the cache path from com.mob.tools, so each drawable maps to one file.
   */
  public static String cacheDrawable(Context context, @DrawableRes int resId) {
    try {
      String cachePath = com.mob.tools.utils.R.getCachePath(context, null);
      String imgPath = cachePath + resId + ".png";
      File fileCache = new File(imgPath);
      // An existing file is reused as is, so each drawable is written only once; an empty one,
      // left by a failed write, is written again.
      if (!fileCache.exists() || fileCache.length() == 0) {
        fileCache.createNewFile();
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        try (FileOutputStream fos = new FileOutputStream(fileCache)) {
          // PNG is lossless, so the quality value has no effect; try-with-resources closes the
          // stream even when compress throws.
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
          fos.flush();
        }
      }
      return imgPath;
    } catch (Throwable t) {
      t.printStackTrace();
    }
    return null;
  }
}
