/*
 * Callbacks for when a KonfettiView particle system starts or ends, passing the party and an
 * activeSystems count.
 */
package unnamed

import nl.dionsegijn.konfetti.xml.KonfettiView

interface ConfettiListener {
    fun onParticleSystemStarted(
        konfettiView: KonfettiView,
        party: ConfettiParty,
        activeSystems: Int,
    )

    fun onParticleSystemEnded(
        konfettiView: KonfettiView,
        party: ConfettiParty,
        activeSystems: Int,
    )
}
