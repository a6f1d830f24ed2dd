package modules.tunnel.api.callbacks;

/**
 * The Hydra SDK's result callback under the name the IP screen uses: a(T) on success,
 * a(HydraException) on failure.
 */
public interface HydraCallback<T> extends d.a.b.b.c_2<T> {
}
