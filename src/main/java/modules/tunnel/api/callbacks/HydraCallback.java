package modules.tunnel.api.callbacks;

/**
 * The Hydra SDK's result callback under the name the IP screen uses: success(T) on success,
 * failure(HydraException) on failure.
 */
public interface HydraCallback<T> extends com.anchorfree.hydrasdk.callbacks.Callback<T> {
}
