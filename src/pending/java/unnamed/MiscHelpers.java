/*
 * Groups unrelated callbacks with small string, math and logging helpers. One stateless class
 * serves several roles: a DRM factory that falls back when the framework media DRM cannot be
 * built, a Firebase task continuation, a codec list lookup, an identity function over Item and a
 * JSON value reader. The five shared instances carry no fields, so they behave alike and differ
 * only by identity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.UnsupportedSchemeException;
import android.os.Bundle;
import android.util.JsonReader;
import android.util.Log;

import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.ironsource.mediationsdk.logger.IronLog;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public final class MiscHelpers implements JsonReaders.ValueReader, SuccessContinuation, com.google.android.exoplayer2.drm.e.b,
		com.google.android.exoplayer2.mediacodec.d, ObjectFunction {

	public static final MiscHelpers DRM_FACTORY = new MiscHelpers();
	public static final MiscHelpers SUCCESS_CONTINUATION = new MiscHelpers();
	public static final MiscHelpers CODEC_INFO_PROVIDER = new MiscHelpers();

	public static final MiscHelpers JSON_CALLBACK = new MiscHelpers();
	public static final MiscHelpers DRM_CALLBACK = new MiscHelpers();

	/**
	 * Forwards to writeSamples with 0 as the last argument and returns its result unchanged.
	 */
	public static int readSampleData(SampleOutput target, InputReader buffer, int formatRequired, boolean allowEndOfStream) throws IOException {
		return target.writeSamples(buffer, formatRequired, allowEndOfStream, 0);
	}

	public static void appendSampleData(SampleOutput input, ParsableBuffer output, int length) {
		input.writeBytes(output, length, 0);
	}

	// Logs the failure and falls back to another media DRM when the framework one can't be created.
	@Override
	public com.google.android.exoplayer2.drm.e oOooooo(UUID uuid) {
		int cntIdx = com.google.android.exoplayer2.drm.f.OOooooo;
		UnsupportedDrmException exc;
		try {
			// A failure below is wrapped in UnsupportedDrmException, with code 1 for an
			// unsupported scheme and code 2 for any other exception.
			return new com.google.android.exoplayer2.drm.f(uuid);
		} catch (UnsupportedSchemeException e) {
			try {
				throw new UnsupportedDrmException(1, e);
			} catch (UnsupportedDrmException wrapped) {
				exc = wrapped;
			}
		} catch (Exception e) {
			try {
				throw new UnsupportedDrmException(2, e);
			} catch (UnsupportedDrmException wrapped) {
				exc = wrapped;
			}
		}
		String uuidText = String.valueOf(uuid);
		// 53 is the length of the fixed message text around the UUID (52 for the prefix plus 1 for
		// the period), so the builder never has to grow; a null uuid prints as null.
		int length = uuidText.length() + 53;
		Log.e("FrameworkMediaDrm",
				new StringBuilder(length).append("Failed to instantiate a FrameworkMediaDrm for uuid: ").append(uuidText)
				.append(".").toString());
		return new com.google.android.exoplayer2.drm.c();
	}

	@Override
	public Task then(Object any) {
		// An argument that is not that config type fails the cast with ClassCastException;
		// otherwise the task completes with null.
		com.google.firebase.remoteconfig.internal.ooooooo.ooooooo_2 configValue = (com.google.firebase.remoteconfig.internal.ooooooo.ooooooo_2) any;
		return Tasks.forResult(null);
	}

	public static StringBuilder buildString(String first, int middle, String rest) {
		return new StringBuilder().
				append(first).append(middle).append(rest);
	}

	public static void logVerbose(StringBuilder sb, String text, IronLog logger) {
		sb.append(text);
		logger.verbose(sb.toString());
	}

	public static int lengthPlus(String value, int params) {
		// String.valueOf turns null into "null", so lengthPlus(null, 10) is 14 and
		// lengthPlus("abc", 10) is 13.
		return String.valueOf(value).length() + params;
	}

	public static String concat4(String sw, String spriteControllerHeight, String part3, String mKeyguardManager) {
		return sw + spriteControllerHeight + part3 + mKeyguardManager;
	}

	public static void launchActivity(Context context, String a, Context activity, Class<?> cls) {
		// t30.oOooOoo runs with context and a before the activity starts; the Intent is built from
		// activity but started through context.
		t30.oOooOoo(context, a);
		context.startActivity(new Intent(activity, cls));
	}

	public static String appendLong(StringBuilder higher, long max, String voltage) {
		higher.append(max);
		higher.append(voltage);
		return higher.toString();
	}

	public static void sendConcatenated(String prefix, String suffix, com.applovin.impl.sdk.w target, String postfix) {
		// postfix goes first and the joined prefix and suffix second, so ("a", "b", target, "c")
		// calls target.b("c", "ab").
		target.b(postfix, prefix + suffix);
	}

	public static float normalize(float input, float min, float divisor, float offset) {
		// Example: input 7, min 2, divisor 5 and offset 1 give 5 / 5 + 1 = 2; a zero divisor
		// yields infinity or NaN under float rules.
		return (input - min) / divisor + offset;
	}

	public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
		sb.append(a);
		sb.append(b);
		sb.append(c);
		sb.append(d);
	}

	public static String buildSized(int length, String prefix, int value) {
		// length only sizes the builder at the start; the text grows past it if needed.
		return new StringBuilder(length).append(prefix).append(value).toString();
	}

	public static StringBuilder concat3(String number, String stringId, String msg) {
		return new StringBuilder().append(number).append(stringId).append(msg);
	}

	public static String appendThreeAndGet(StringBuilder sb, String a, String b, String c) {
		sb.append(a);
		sb.append(b);
		sb.append(c);
		return sb.toString();
	}

	public static void appendWithChar(StringBuilder sb, String a, char mapCount, String offsetY) {
		sb.append(a);
		sb.append(mapCount);
		sb.append(offsetY);
	}

	public static int computeOffset(int bytes, int data, int x, int y) {
		// Example: bytes 2, data 3, x 4 and y 30 give 30 - 5 * 4 = 10; int arithmetic wraps on
		// overflow.
		return y - (bytes + data) * x;
	}

	public static String concatStrings(String xx, String s) {
		return new StringBuilder(xx).append(s).toString();
	}

	public static HashMap singletonMap(String zeroIndex, String height) {
		HashMap buckets = new HashMap();
		buckets.put(zeroIndex, height);
		return buckets;
	}

	public static String concatType(String s, Type keyStr) {
		return s + keyStr;
	}

	public static void checkIsNull(Object group) {
		// Any non-null argument throws ClassCastException, and null returns normally.
		if (group != null) {
			throw new ClassCastException();
		}
	}

	public static void logAppended(StringBuilder sb, String a, String b, IronLog logger) {
		sb.append(a);
		sb.append(b);
		logger.verbose(sb.toString());
	}

	public static Integer getBundleInt(int offset, Bundle source) {
		// Bundle.getInt gives 0 when the key is missing, and the result is boxed.
		return source.getInt(com.google.android.exoplayer2.q.Ooooooo(offset));
	}

	public static StringBuilder concatBuilder(String plainString, String placementId) {
		return new StringBuilder().
				append(plainString).append(placementId);
	}

	@Override
	public List Ooooooo(String mimeType, boolean secure, boolean tunneling) {
		try {
			// Passing the throwable through sneakyThrow lets a checked exception escape even
			// though this method declares none. The throw keyword satisfies the compiler, because
			// sneakyThrow never returns normally.
			return MediaCodecUtil.ooOoooo(mimeType, secure, tunneling);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public Object apply(Object elems) {
		// Returns its argument unchanged; a non-Item argument fails the cast.
		Item plusOne = (Item) elems;
		int unusedValue = SharedCounter.count;
		return plusOne;
	}

	@Override
	public Object readJson(JsonReader jsonReader) {
		return JsonReaders.read(jsonReader);
	}

	// Rethrows any throwable, checked or not, without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
