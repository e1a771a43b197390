/*
 * Forwards each candidate point that ZXing reports while decoding to the viewfinder, which keeps
 * it in its bounded, locked list of possible result points.
 */
package cn.lorvedex.capture.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class PossibleResultCallback implements ResultPointCallback {

  private final ViewfinderView viewfinder;

  public PossibleResultCallback(ViewfinderView viewfinder) {
    this.viewfinder = viewfinder;
  }

  @Override
  public void foundPossibleResultPoint(ResultPoint point) {
    viewfinder.addPossibleResultPoint(point);
  }

}
