/*
 * An IOException subtype whose only constructor passes a message to its superclass.
 */
package com.fenvilix.common.InhanceHttpV2.exception;

import java.io.IOException;

public final class RequestException extends IOException {

    public RequestException(final String message){
        super(message);
    }
}
