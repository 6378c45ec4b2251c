/*
 * Settings for the backup REST service: the default host and options, with clientId and
 * servicePath both set to the backup service path.
 */
package com.fenvilix.core.datatransfer.v2.providers.cloud.utils;

import android.content.Context;

import com.fenvilix.common.InhanceHttpV2.dto.SettingsDto;

final class BackupServiceSettings extends SettingsDto
{
  BackupServiceSettings(Context context)
  {
    super(context);
    host = SettingsDto.getDefaultHost();
    clientId = servicePath = "services/rest/client/v2/backup";
    options = SettingsDto.getDefaultOptions();
  }
}
