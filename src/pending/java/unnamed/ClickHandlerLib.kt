// Library branches and dead cases cut from ClickHandler.kt (first commit, verbatim; kept out of the build, never compiled).

// from line 118 of the first commit
                        if (BillingManager.instance == null) {
                            BillingManager.instance = BillingManager(activity, null)
                        }
                        BillingManager.instance!!.launchPurchase(activity, product)

// from line 236 of the first commit

            23 -> e.ooooooo(target as e, v)
            24 -> {
                // Drops audio track overrides and re-enables audio tracks
                val subtitle = target as e.a
                val player = subtitle.`this$0$`.OoooOOo
                if (player != null) {
                    val parameters = player.OOoOoOo()
                    val overrides = HashMap(parameters.trackOverrides.overrides)
                    val iterator = overrides.values.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().trackType() == 1) {
                            iterator.remove()
                        }
                    }
                    val trackOverrides = TrackOverrides(overrides, null)
                    val disabledTypes = HashSet(parameters.disabledTrackTypes)
                    disabledTypes.remove(1)
                    subtitle.`this$0$`.OoooOOo.oOOoOoo(
                        parameters.buildUpon().setTrackOverrides(trackOverrides)
                            .setDisabledTrackTypes(disabledTypes).build()
                    )
                    val outer = subtitle.`this$0$`
                    outer.ooOoooO.Ooooooo[1] = outer.resources.getString(ExoUiStrings.exo_track_selection_auto)
                    subtitle.`this$0$`.oOOoooO.dismiss()
                }
            }

            else -> {
                // Disables text tracks
                val dataSpec = target as e.i
                val player = dataSpec.`this$0$`.OoooOOo
                if (player != null) {
                    val parameters = player.OOoOoOo()
                    val builder = parameters.buildUpon()
                    val typesBuilder = ImmutableSet.ooooooo<Int>()
                    val disabledTypes = parameters.disabledTrackTypes
                    val size = typesBuilder.Ooooooo
                    typesBuilder.oOooooo(disabledTypes.size + size)
                    typesBuilder.Ooooooo = disabledTypes.Ooooooo(typesBuilder.ooooooo, typesBuilder.Ooooooo)
                    typesBuilder.Ooooooo(3)
                    dataSpec.`this$0$`.OoooOOo.oOOoOoo(builder.setDisabledTrackTypes(typesBuilder.OOooooo()).build())
                    dataSpec.`this$0$`.oOOoooO.dismiss()
                }
            }
