// Stand-in for the AppBrain ad SDK: a listener that the SDK's screens may be given.
package cmn;

public interface j {
}
