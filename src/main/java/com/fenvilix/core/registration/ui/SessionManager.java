package com.fenvilix.core.registration.ui;

/**
 * The registration session. Nothing is carried between registration screens yet, so refresh has
 * nothing to renew.
 */
final class SessionManager
{
    private static final SessionManager instance = new SessionManager();

    static SessionManager getInstance()
    {
        return instance;
    }

    void refresh()
    {
    }
}
