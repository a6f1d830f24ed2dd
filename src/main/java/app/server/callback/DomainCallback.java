package app.server.callback;

import com.fast.vpn.data.server.ItemResponseDomain;

import app.services.AppLogger;

/**
 * Caches the domain list returned by the server.
 */
public class DomainCallback implements k.d_2<ItemResponseDomain> {

    public final ServerPresenter presenter;

    public DomainCallback(ServerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(k.b_2<ItemResponseDomain> call, k.u<ItemResponseDomain> callback) {
        int statusCode = callback.a.c;
        // Only a 200 status writes the cache. Any other status keeps the previous list.
        if (statusCode == 200) {
            a.a.b.b.a.o.d("PREF_LIST_DOMAIN", presenter.gson.a(callback.b));
        }
    }

    @Override
    public void a(k.b_2<ItemResponseDomain> call, Throwable t) {
        // A failure is only logged, and the cached list stays as it was.
        AppLogger.log(presenter.tag, t.toString());
    }

}
