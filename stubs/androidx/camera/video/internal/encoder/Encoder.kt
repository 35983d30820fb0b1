// Stand-in for CameraX video's encoder internals (not served).
package androidx.camera.video.internal.encoder

import java.util.concurrent.Executor

interface Encoder

interface InputBuffer

class EncoderConfig

class InvalidConfigException(message: String) : Exception(message)

fun interface EncoderFactory { fun createEncoder(executor: Executor, config: EncoderConfig): Encoder }

/**
 * The constructor never throws here, while CameraX's throws InvalidConfigException for an unusable
 * config.
 */
class EncoderImpl(executor: Executor, config: EncoderConfig) : Encoder
