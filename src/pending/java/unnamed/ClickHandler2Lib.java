// Library branches and dead cases cut from ClickHandler2.java (first commit, verbatim; kept out of the build, never compiled).

// from line 37 of the first commit

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

// from line 107 of the first commit
                    MessageListener<String> listener3 = listener;
                    LockDialogBinding binding4 = target3.binding;
                    if (binding4 != null) {
                        listener3.onItemClick(String.valueOf(binding4.input.getText()));
                        break;
                    } else {
                        // Matches Kotlin's lateinit failure: a binding that was never set throws
                        // rather than passing empty text.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

// from line 152 of the first commit
                    if (KvStore.instance == null) {
                        KvStore.instance = new KvStore(null);
                    }
                    KvStore kvStore = KvStore.instance;
                    Intrinsics.checkNotNull(kvStore);

// from line 179 of the first commit
                    newState.items = result;
                    if (KvStore.instance == null) {
                        KvStore.instance = new KvStore(null);
                    }
                    KvStore kvStore2 = KvStore.instance;
                    Intrinsics.checkNotNull(kvStore2);
                    kvStore2.saveGameBooster(newState);

// from line 203 of the first commit
                Item item2 = target17.gameBooster;
                if (item2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBooster");
                    throw null;
                }
                Item item3 = item2;
                GameBoosterLowBatteryBinding binding12 = (GameBoosterLowBatteryBinding) target17.binding;

// from line 428 of the first commit
            // Rows 0 and 1 each pass a different owner field to the same call; any other row
            // dismisses.
            case 16: {
                com.google.android.exoplayer2.ui.e.f fVar = (com.google.android.exoplayer2.ui.e.f) this.target;
                com.google.android.exoplayer2.ui.e owner = fVar.this$0;
                int position = fVar.getAdapterPosition();
                if (position == 0) {
                    owner.OoOoooo(owner.OoOoooO);
                    break;
                } else if (position == 1) {
                    owner.OoOoooo(owner.oOoOooO);
                    break;
                } else {
                    owner.oOOoooO.dismiss();
                    break;
                }
            }
            // Every action index outside 0..16 is handed to ClickHandler3.
            default: {
                ClickHandler3.handleClick((ClickHandler3) this.target, v);
                break;
            }
