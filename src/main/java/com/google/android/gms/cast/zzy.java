/*
 * Runnable that, when run, passes the service and notification settings fixed at construction to
 * CastRemoteDisplayLocalService.access$13400.
 */
package com.google.android.gms.cast;

final class zzy implements Runnable {
    private CastRemoteDisplayLocalService zzevk;
    private CastRemoteDisplayLocalService.NotificationSettings zzevn;

    zzy(CastRemoteDisplayLocalService castRemoteDisplayLocalService, CastRemoteDisplayLocalService.NotificationSettings notificationSettings) {
        this.zzevk = castRemoteDisplayLocalService;
        this.zzevn = notificationSettings;
    }

    @Override
    public final void run() {
        CastRemoteDisplayLocalService.access$13400(this.zzevk, this.zzevn);
    }
}
