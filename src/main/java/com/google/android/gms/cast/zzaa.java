/*
 * Handles completion of a remote-display stop task. It passes a success or failure message to the
 * service's zzeb. On failure it also reports Status 2202 to the callbacks held in zzeuw, if any
 * are present. In both cases it then calls access$14300 with null.
 */
package com.google.android.gms.cast;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class zzaa implements OnCompleteListener<Void> {
    private CastRemoteDisplayLocalService zzevk;

    zzaa(CastRemoteDisplayLocalService castRemoteDisplayLocalService) {
        this.zzevk = castRemoteDisplayLocalService;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            this.zzevk.zzeb("remote display stopped");
        } else {
            this.zzevk.zzeb("Unable to stop the remote display, result unsuccessful");
            // The callbacks are notified only when get() returns a non-null value.
            if (this.zzevk.zzeuw.get() != null) {
                ((CastRemoteDisplayLocalService.Callbacks) this.zzevk.zzeuw.get()).onRemoteDisplaySessionError(new Status(2202));
            }
        }
        CastRemoteDisplayLocalService.access$14300(this.zzevk, null);
    }
}
