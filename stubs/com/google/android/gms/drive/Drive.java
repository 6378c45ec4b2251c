package com.google.android.gms.drive;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

/**
 * Stand-in for Google Play services' Drive entry point: the API and scope names a client is built
 * with, and the DriveApi that reaches the account's files (kept in a local folder, see
 * GoogleApiClient.driveFolder).
 */
public final class Drive
{
    public static final Api API = new Api("Drive.API");
    public static final Scope SCOPE_FILE = new Scope("https://www.googleapis.com/auth/drive.file");
    public static final Scope SCOPE_APPFOLDER = new Scope("https://www.googleapis.com/auth/drive.appfolder");
    public static final DriveApi DriveApi = new DriveApi();

    private Drive()
    {
    }
}
