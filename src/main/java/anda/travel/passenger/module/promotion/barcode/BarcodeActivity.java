/*
 * Full-screen view of a QR code built from a string passed in the launching intent. The code is
 * drawn 169dp wide with the app logo bitmap supplied to the generator. Generation runs inside an
 * Rx chain whose threads come from SchedulerUtils.applySchedulers, and the bitmap is shown in
 * onNext. The close button finishes the activity.
 */
package anda.travel.passenger.module.promotion.barcode;

import anda.travel.passenger.R;
import anda.travel.passenger.common.AppConstants;
import anda.travel.passenger.util.QrCodeUtil;
import anda.travel.utils.DensityUtils;
import anda.travel.utils.SchedulerUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatImageView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observable;
import rx.Observer;

public class BarcodeActivity extends FragmentActivity {
  @BindView(R.id.iv_barcode)
  AppCompatImageView ivBarcode;
  @BindView(R.id.iv_close)
  ImageView ivClose;
  @BindView(R.id.rl_barcode)
  RelativeLayout rlBarcode;

  /**
   * 启动Activity
   */
  public static void start(Context context, String strBarcodeInfo) {
    Intent intent = new Intent(context, BarcodeActivity.class);
    intent.putExtra(AppConstants.barcodeInfoKey, strBarcodeInfo);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_barcode);
    ButterKnife.bind(this);

    // Runs after ButterKnife.bind, because the observer writes to ivBarcode and rlBarcode.
    loadBarcode();
  }

  private void loadBarcode() {
    // The QR bitmap is built inside the flatMap function, so the work happens when the chain is
    // subscribed, on whichever thread applySchedulers arranges, instead of on the caller's thread
    // at Observable.just.
    Observable.just(getIntent().getStringExtra(AppConstants.barcodeInfoKey))
        .flatMap((info) -> createBarcodeObservable(info))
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
            showBarcode(bitmap);
          }

          // The container background changes only after a bitmap arrives, so the frame stays plain
          // until the code is drawn.
          public void showBarcode(Bitmap bitmap) {
            ivBarcode.setImageBitmap(bitmap);
            rlBarcode.setBackground(getResources().getDrawable(R.drawable.shape_gray_bg_white));
          }
        });
  }

  /**
   * Raw Observable type; it emits exactly one bitmap. The 169dp size is converted to pixels for
   * the screen density, and the logo is decoded from resources on every call.
   */
  private Observable createBarcodeObservable(String info) {
    return Observable.just(QrCodeUtil.createLogoQrCodeWithSize(
        info,
        DensityUtils.dp2px(this, 169.0F),
        BitmapFactory.decodeResource(getResources(), R.drawable.app_logo)));
  }

  @OnClick(R.id.iv_close)
  public void onViewClicked() {
    finish();
  }
}
