// Library branches cut from TaskRunnable.kt (first commit, verbatim; kept out of the build, never compiled).

// from line 3 of the first commit
import com.google.common.collect.ImmutableList
import java.util.Objects

// from line 19 of the first commit
            0 -> {
                val room = this.first as androidx.room.a
                val holder = this.second as ResultHolder2
                val options = this.third as Options
                room.OooOooo.ooooooo(holder.payload, options.args)
            }

            1 -> {
                val room = this.first as androidx.room.a
                val key = this.second as String
                val values = this.third as List<Any>
                room.OooOooo.ooooooo(key, values)
            }

// from line 45 of the first commit
            3 -> {
                val r = this.first as com.google.android.exoplayer2.r
                val builder = this.second as ImmutableList.Builder<com.google.android.exoplayer2.source.h.ooooooo>
                val readingPeriodId = this.third as com.google.android.exoplayer2.source.h.ooooooo

                val analytics = r.oOooooo
                val list = builder.build()
                val tracker = analytics.queueTracker
                val player = analytics.player
                Objects.requireNonNull(player)
                Objects.requireNonNull(tracker)

                // The queue is always replaced. The playing and reading periods change only when
                // the new list is non-empty.
                tracker.periodQueue = ImmutableList.copyOf(list)
                if(!list.isEmpty()) {
                    tracker.playingPeriod = list[0]
                    Objects.requireNonNull(readingPeriodId)
                    tracker.readingPeriod = readingPeriodId
                }

                // The current player period is computed only when it has not been set yet.
                if(tracker.currentPlayerPeriod == null)
                    tracker.currentPlayerPeriod = PlaybackAnalytics.PeriodQueueTracker.findCurrentPlayerPeriod(player, tracker.periodQueue, tracker.playingPeriod, tracker.period)
                tracker.updatePeriodTimelines(player.oooOoOo())
            }

            else -> {
                val task = this.first as TimeoutTask
                val continuation = this.second as Continuation3
                val throwable = this.third as Throwable

                // Reports the throwable as a failure of task.outer.
                continuation.onFailure(task.outer, throwable)
            }
