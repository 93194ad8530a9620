// Stand-in for the Mobile Ads SDK: the default request, with nothing set.
package unnamed;

public class EmptyAdRequest {}
