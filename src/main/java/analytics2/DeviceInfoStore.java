package analytics2;

/**
 * The SDK's device store (ZennonixManager); modules reach it through ZennonixModule.deviceStore.
 */
public interface DeviceInfoStore {
}
