/*
 * Runnable that loads a work spec from the database and, only if it has constraints, registers it
 * with the manager's constraint tracking.
 */
package work.tasks;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

// Starts tracking the work spec with the given id if it has constraints.
public final class ConstraintCheckTask implements Runnable {
   public final EngagementManagerImpl manager;
   public final WorkDatabase database;
   public final String workSpecId;

   public ConstraintCheckTask(EngagementManagerImpl manager, WorkDatabase database, String workSpecId) {
      this.manager = manager;
      this.database = database;
      this.workSpecId = workSpecId;
   }

   @Override
   public final void run() {
      WorkSpec workSpec = database.workSpecDao().getWorkSpec(workSpecId);
      // A spec missing from the database or one without constraints is ignored.
      if (workSpec != null && workSpec.hasConstraints()) {
         // The map, the tracked list and the tracker are updated under one lock so other holders
         // of the lock never see them out of step.
         synchronized (this.manager.lock) {
            this.manager.workSpecsById.put(workSpecId, workSpec);
            this.manager.trackedWorkSpecs.add(workSpec);
            EngagementManagerImpl manager = this.manager;
            // The tracker is handed the whole tracked list, not only the new spec.
            manager.constraintsTracker.update(manager.trackedWorkSpecs);
         }
      }
   }
}
