package app.signin;

import app.common.Feature;

/**
 * Exception thrown when a missing feature is detected.
 */
public final class MissingFeatureException extends UnsupportedOperationException
{
  public final Feature feature;

  public MissingFeatureException(Feature feature)
  {
    this.feature = feature;
  }

  @Override
  public final String getMessage() {
    // The message is built on each call from the feature, so it reflects the feature's own string
    // form.
    return "Missing ".concat(String.valueOf(this.feature));
  }
}
