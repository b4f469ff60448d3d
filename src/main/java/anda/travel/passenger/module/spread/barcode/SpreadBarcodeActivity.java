/*
 * Shows a QR code for the text passed to start(), drawn at 180dp with the app logo, and lets the
 * user close it or save the image. loadQrCode builds the bitmap through an Rx chain and keeps it
 * in qrBitmap once it arrives. Saving hands the bitmap to a BitmapSaver on a new thread, whose
 * callbacks post DownloadEvent 1 or 2 on the default EventBus. This activity is registered from
 * onCreate until onDestroy, receives any such event on the main thread and shows a toast.
 */
package anda.travel.passenger.module.spread.barcode;

import anda.travel.passenger.R;
import anda.travel.passenger.common.AppConstants;
import anda.travel.passenger.event.DownloadEvent;
import anda.travel.passenger.util.QrCodeUtil;
import anda.travel.passenger.util.b.BitmapCallback;
import anda.travel.passenger.util.b.BitmapSaver;
import anda.travel.utils.DensityUtils;
import anda.travel.utils.SchedulerUtils;
import anda.travel.utils.ToastUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * 推广二维码
 */

public class SpreadBarcodeActivity extends FragmentActivity {
  @BindView(R.id.iv_barcode)
  AppCompatImageView ivBarcode;
  @BindView(R.id.iv_close)
  ImageView ivClose;

  Unbinder unbinder;
  /**
   * Null until the QR image is delivered; the save button does nothing until then.
   */
  private Bitmap qrBitmap;
  /**
   * Held so onDestroy can cancel the QR work.
   */
  private Subscription qrSubscription;

  /**
   * content becomes the QR payload; it travels as an extra under barcodeInfoKey and is read back
   * in loadQrCode.
   */
  public static void start(Context context, String content) {
    Intent intent = new Intent(context, SpreadBarcodeActivity.class);
    intent.putExtra(AppConstants.barcodeInfoKey, content);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_spread_barcode);
    EventBus.getDefault().register(this);
    // Views are bound before loadQrCode runs, so ivBarcode is set before any image can be
    // delivered.
    unbinder = ButterKnife.bind(this);
    loadQrCode();
  }
  private void loadQrCode(){
    // A missing extra gives a null payload to the QR builder; the threads used for building and
    // delivery come from SchedulerUtils.applySchedulers.
    qrSubscription = Observable.just(getIntent().getStringExtra(AppConstants.barcodeInfoKey))
        .flatMap(s -> createQrObservable(s))
        .compose(SchedulerUtils.applySchedulers())
        .subscribe(new Observer<Bitmap>() {

          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(Bitmap bitmap) {
            // Only one bitmap arrives, because createQrObservable wraps a single value.
            ivBarcode.setImageBitmap(bitmap);
            qrBitmap = bitmap;
          }
        });
  }

  /**
   * The bitmap is made when this method runs, not on subscription, because Observable.just takes a
   * finished value; the logo is decoded on each call.
   */
  private Observable createQrObservable(String content) {
    Bitmap btLogo=BitmapFactory.decodeResource(getResources(),
        R.drawable.app_logo);
    return Observable.just(QrCodeUtil.createLogoQrCodeWithSize(content, DensityUtils.dp2px(this,180.0F), btLogo));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // A QR image still being made is dropped with the screen.
    if (qrSubscription != null) {
      qrSubscription.unsubscribe();
    }
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  /**
   * Both buttons go through one handler, switched on the view id.
   */
  @OnClick({R.id.btn_save, R.id.iv_close})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_close:
        finish();
        break;
      case R.id.btn_save:
        if(qrBitmap!=null) {
          saveImage("", qrBitmap);
        }
        break;
    }
  }
  /**
   * url is passed to BitmapSaver as given; this screen always passes an empty string.
   */
  public void saveImage(String url, Bitmap bitmap) {
    BitmapSaver bitmapSaver = new BitmapSaver(getApplicationContext(), url, bitmap, new BitmapCallback() {
      @Override public void onSuccess(Bitmap bitmap) {

        EventBus.getDefault().post(new DownloadEvent(1));
      }

      @Override public void onFailure() {
        EventBus.getDefault().post(new DownloadEvent(2));
      }

      @Override public void onSaved(File path) {

      }
    });
    // Writing runs on a new thread, and the result reaches the UI through the EventBus events,
    // which onDownloadEvent receives on the main thread.
    new Thread(bitmapSaver).start();
  }

  /**
   * 下载成功或者失败事件
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDownloadEvent(DownloadEvent event) {
    // Type 1 means saved and type 2 means failed, matching what saveImage posts; other types are
    // ignored.
    switch (event.type) {
      case 1:
        ToastUtils.getInstance().show("下载成功，请到系统查看查看！");
        break;
      case 2:
        ToastUtils.getInstance().show("下载失败！");
        break;
    }
  }
}
