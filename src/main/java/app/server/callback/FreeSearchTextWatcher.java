/*
 * Filters FreeFragment's server list as the user types. After each edit it refills servers from
 * allServers, keeping the first match per group and recording that server's IP in ipByGroup, then
 * refreshes the adapter.
 */
package app.server.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.fast.vpn.activity.server.FreeFragment;
import com.fast.vpn.model.ServerModel;

/**
 * FreeFragment's search box: refills the visible list with the servers whose country name holds
 * the typed text, one per group.
 */
public class FreeSearchTextWatcher implements TextWatcher {
    public final FreeFragment fragment;
    
    public FreeSearchTextWatcher(FreeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No operation
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No operation
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The visible list is rebuilt from allServers on every edit.
        fragment.servers.clear();
        // ipByGroup is cleared too; otherwise groups matched by the previous query would block
        // this query's servers.
        fragment.ipByGroup.clear();
        for (ServerModel server : fragment.allServers) {
            // Case-insensitive substring match on the country name, using the trimmed query. An
            // empty query matches every server.
            if (server.getCountryName().toLowerCase().contains(fragment.edtSearch.getText().toString()
                            .trim().toLowerCase())
                    && !fragment.ipByGroup.containsKey(server.getGroup())) {
                // The order of allServers decides which server stands for a group: with [Germany
                // g1 A, Germany g1 B, France g2] and the query "ger", only A is added.
                fragment.servers.add(server);
                fragment.ipByGroup.put(server.getGroup(), server.getIp());
            }
        }
        // Runs once after the loop, so the adapter refreshes once per edit, including when nothing
        // matched.
        FreeFragment.notifyAdapter(fragment);
    }
}
