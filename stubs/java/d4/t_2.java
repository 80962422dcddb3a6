// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieDataSet (v3.1.0), under the
// obfuscated names its callers use (f1 = setSliceSpace, g1 = setValueLineColor, h1 / i1 =
// setValueLinePart1Length / Part2Length, j1 / k1 = setXValuePosition / setYValuePosition;
// t_2.a_2 = PieDataSet.ValuePosition). The library is not served here; this is a plain stand-in.
package d4;

import android.graphics.Color;

import com.github.mikephil.charting.data.BaseDataSet;

import java.util.List;

public class t_2 extends BaseDataSet<u_2> {
  /** PieDataSet.ValuePosition */
  public enum a_2 { INSIDE_SLICE, OUTSIDE_SLICE }

  private float sliceSpace;
  private int valueLineColor = Color.BLACK;
  private float valueLinePart1Length = 0.3f;
  private float valueLinePart2Length = 0.4f;
  private a_2 xValuePosition = a_2.INSIDE_SLICE;
  private a_2 yValuePosition = a_2.INSIDE_SLICE;

  public t_2(List<u_2> entries, String label) {
    super(entries, label);
  }

  /** setSliceSpace, in dp */
  public void f1(float space) {
    sliceSpace = space;
  }

  /** setValueLineColor */
  public void g1(int color) {
    valueLineColor = color;
  }

  /** setValueLinePart1Length */
  public void h1(float length) {
    valueLinePart1Length = length;
  }

  /** setValueLinePart2Length */
  public void i1(float length) {
    valueLinePart2Length = length;
  }

  /** setXValuePosition */
  public void j1(a_2 position) {
    xValuePosition = position;
  }

  /** setYValuePosition */
  public void k1(a_2 position) {
    yValuePosition = position;
  }

  public float getSliceSpace() {
    return sliceSpace;
  }

  public int getValueLineColor() {
    return valueLineColor;
  }

  public float getValueLinePart1Length() {
    return valueLinePart1Length;
  }

  public float getValueLinePart2Length() {
    return valueLinePart2Length;
  }

  public a_2 getXValuePosition() {
    return xValuePosition;
  }

  public a_2 getYValuePosition() {
    return yValuePosition;
  }
}
