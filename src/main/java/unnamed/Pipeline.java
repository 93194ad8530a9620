package unnamed;

/** Processing pipeline dependency (only stored). */
public class Pipeline {}
