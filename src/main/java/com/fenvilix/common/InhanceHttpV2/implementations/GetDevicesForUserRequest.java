package com.fenvilix.common.InhanceHttpV2.implementations;

class GetDevicesForUserRequest {
    // Kept out of the JSON body
    final transient GetDevicesForUser owner;
    /**
     * Gson writes this field as the JSON key "TagCode"; owner is transient and not serialised.
     */
    String TagCode;

    GetDevicesForUserRequest(GetDevicesForUser owner, String tagCode) {
        this.owner = owner;
        this.TagCode = tagCode;
    }
}
