package unnamed;

/** Version context. */
public class VersionHolder {}
