package app.params;

/** A feature's analytics parameters: the classes that build them (BelriNexParams) are of this type. */
public interface FeatureParams {
}
