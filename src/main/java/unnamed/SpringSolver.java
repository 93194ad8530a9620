package unnamed;

/**
 * A damped spring of unit mass pulling towards finalPosition. It counts as settled when both the
 * distance and the speed are under their thresholds.
 */
public final class SpringSolver {
  public double finalPosition;
  public double stiffness;
  public double dampingRatio;
  /** Three quarters of a pixel, and the speed that covers it in about a frame. */
  public double valueThreshold = 0.75;
  public double velocityThreshold = 0.75 * 62.5;

  public SpringSolver(double finalPosition, double stiffness, double dampingRatio) {
    this.finalPosition = finalPosition;
    this.stiffness = stiffness;
    this.dampingRatio = dampingRatio;
  }

  /** The exact state after deltaMs, starting from value moving at velocity (units per second). */
  public SpringState updateValues(double value, double velocity, long deltaMs) {
    double t = deltaMs / 1000.0;
    double w = Math.sqrt(stiffness);
    double z = dampingRatio;
    double x0 = value - finalPosition;
    double x;
    double v;
    if (z > 1) {
      double s = w * Math.sqrt(z * z - 1);
      double r1 = -z * w + s;
      double r2 = -z * w - s;
      double b = (velocity - r1 * x0) / (r2 - r1);
      double a = x0 - b;
      double e1 = Math.exp(r1 * t);
      double e2 = Math.exp(r2 * t);
      x = a * e1 + b * e2;
      v = a * r1 * e1 + b * r2 * e2;
    } else if (z == 1) {
      double c = velocity + w * x0;
      double e = Math.exp(-w * t);
      x = (x0 + c * t) * e;
      v = (c - w * (x0 + c * t)) * e;
    } else {
      double d = w * Math.sqrt(1 - z * z);
      double a = z * w;
      double c = (velocity + a * x0) / d;
      double e = Math.exp(-a * t);
      x = e * (x0 * Math.cos(d * t) + c * Math.sin(d * t));
      v = e * ((c * d - a * x0) * Math.cos(d * t) - (x0 * d + a * c) * Math.sin(d * t));
    }
    return new SpringState((float) (x + finalPosition), (float) v);
  }
}
