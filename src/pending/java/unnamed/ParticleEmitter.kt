/*
 * Turns frame time into batches of confetti particles for a ConfettiParty. generateParticles adds
 * each frame's seconds to accumulatedTime, emits one particle per whole config.weight interval and
 * keeps the remainder. Each particle draws its size, shape, color, start point, speed and angle
 * from the one random instance. elapsedMillis grows after each call and drives both the emission
 * cutoff and isFinished.
 */
package unnamed

import android.graphics.Rect
import java.util.Random
import kotlin.math.cos
import kotlin.math.sin

/**
 * Handles particle generation for a given [ConfettiParty].
 */
class ParticleEmitter(val config: TimeoutConfig, val scale: Float, val random: Random = Random()) : BaseEmitter() {
    var emittedCount = 0
    /**
     * Seconds built up toward the next emission; only the remainder below config.weight survives a
     * batch.
     */
    var accumulatedTime = 0f
    /**
     * Total milliseconds processed so far, compared against config.timeoutMillis.
     */
    var elapsedMillis = 0f

    /**
     * Resolves an Origin to pixels, recursing through Between; Relative scales its fractions by
     * the container, e.g. xFraction 0.5 of width 1080 gives 540.
     */
    fun sampleSize(origin: Origin, size: Rect): Origin.Absolute {

        when (origin) {
            is Origin.Absolute -> return origin.run { Origin.Absolute(x, y) }
            is Origin.Between -> {
                val start = sampleSize(origin.start, size)
                val end = sampleSize(origin.end, size)
                // Separate draws for x and y pick any point in the box spanned by start and end,
                // not only on the line between them.
                val xx = start.x + (end.x - start.x) * random.nextFloat()
                val yy = start.y + (end.y - start.y) * random.nextFloat()
                return Origin.Absolute(xx, yy)
            }

            is Origin.Relative -> {
                val xx = size.width() * (origin.run { xFraction }).toFloat()
                val yy = size.height() * (origin.run { yFraction }).toFloat()
                return Origin.Absolute(xx, yy)
            }

        }
    }

    /**
     * Generates particles for the given frame parameters.
     *
     * @param deltaTime Time delta since the last frame, in seconds.
     * @param party The [ConfettiParty] configuration.
     * @param size The bounds of the container in pixels.
     * @return A list of new [Particle] elements to emit, or an empty list if none.
     */
    override fun generateParticles(deltaTime: Float, party: ConfettiParty, size: Rect): List<Particle> {
        accumulatedTime += deltaTime

        val timeoutMillis = config.timeoutMillis
        val emitDuration = timeoutMillis / 1000f

        // Prevent future emits down the line when emitter should have expired by the time it is sampled.
        if (elapsedMillis == 0f && deltaTime > emitDuration) {
            // A first frame longer than the emit duration is capped: weight 0.1, a 1 s duration
            // and a 5 s frame yield 10 particles, not 50.
            accumulatedTime = emitDuration
        }

        var newParticles: List<Particle> = emptyList()
        // A timeoutMillis of 0 means no limit; elapsedMillis here still excludes the current
        // frame.
        if (accumulatedTime >= config.weight && (timeoutMillis == 0L || elapsedMillis < timeoutMillis)) {
            // Number of particles to emit
            val count = (accumulatedTime / config.weight).toInt()
            val emitted = ArrayList<Particle>()

            for (i in 1..count) {
                emittedCount++
                val shapeSize = party.sizes.run { get(random.nextInt(this.size)) }
                val position = sampleSize(party.origin, size)
                val particleSize =
                    Vector2(
                        x = position.x,
                        y = position.y
                    )

                val dx = shapeSize.sizeInDp * scale
                val mass = shapeSize.run {
                    // Mass only varies upward: mass 5 with massVariance 0.2 lands between 5 and 6.
                    this.mass + (random.nextFloat() * shapeSize.massVariance * shapeSize.mass)
                }

                val shapeSpec = party.shapes.run {
                    get(random.nextInt(this.size))
                }.let {
                    if(it is ShapeSpec.DrawableShape){
                        // A mutated copy from constantState keeps per-particle changes from
                        // reaching other particles that share that drawable's state; without a
                        // constant state the original is used.
                        val newDrawable =
                            it.drawable.constantState?.newDrawable()?.mutate()
                                ?: it.drawable
                        ShapeSpec.DrawableShape(
                            newDrawable, it.tint
                        )
                    } else it
                }
                val color =party.colors.run { get(random.nextInt(this.size)) }
                val life = party.lifetime

                val fadeOut = party.fadeOut

                // A speedMax of -1 fixes the speed at speedMin; otherwise speed is uniform between
                // the two.
                val speed = if (party.speedMax == -1f) {
                    party.speedMin
                } else party.run {
                    speedMin + (random.nextFloat() * (speedMax - speedMin))
                }
                val angle = party.run {
                    // A zero spread keeps the exact angle; e.g. angle 90 with spread 60 draws from
                    // 60 to 120 degrees.
                    if (angleSpread == 0) {
                        this.angle.toDouble()
                    } else {
                        val min = this.angle - angleSpread / 2
                        val max = this.angle + angleSpread / 2
                        min + random.nextDouble() * (max - min)
                    }
                }

                val radians = Math.toRadians(angle)
                val vx = cos(radians).toFloat() * speed
                val vy = speed * sin(radians).toFloat()
                val velocity = Vector2(vx, vy)
                val rotationSpeed = party.spinSpeed
                val scaleFactor = party.variation.run {
                    randomVariation() * this.scaleFactor
                }
                val rotation = party.variation.run {
                    randomVariation() * rotationFactor
                }
                val particle = Particle(particleSize, color, dx, mass, shapeSpec, life, fadeOut, velocity = velocity, rotationSpeed = rotationSpeed, rotation = rotation, scaleFactor = scaleFactor, scale = scale
                )
                emitted.add(particle)
            }
            newParticles = emitted
            accumulatedTime %= config.weight
        }
        // Counted after emission, so this frame's time only affects the next cutoff check.
        elapsedMillis += 1000*deltaTime
        return newParticles
    }

    /**
     * Never true when timeoutMillis is 0 or negative.
     */
    override val isFinished: Boolean
        get() {
            val timeoutMillis = config.timeoutMillis
            return timeoutMillis > 0 && elapsedMillis >= timeoutMillis
        }

    fun Variation.randomVariation(): Float {
        if (!enabled) return 0f
        // The random term spans -1 to 1, so base 1 with spread 0.5 yields 0.5 to 1.5; a disabled
        // variation gives 0.
        return base + base * spread * (random.nextFloat() * 2f - 1f)
    }
}
