// Stand-in for the Hydra VPN SDK's backend error (not served by any registry here).
package com.anchorfree.hydrasdk.exceptions;

/**
 * Error answered by the backend; getContent() is its error name, such as "NOT_AUTHORIZED", and is
 * never null.
 */
public class ApiHydraException extends HydraException {
    public final String content;

    public ApiHydraException(String content) {
        super(content);
        this.content = content == null ? "" : content;
    }

    public String getContent() {
        return content;
    }
}
