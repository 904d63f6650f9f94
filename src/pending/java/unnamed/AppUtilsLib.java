// Library branches and dead cases cut from AppUtils.java (first commit, verbatim; kept out of the build, never compiled).

// from line 10 of the first commit
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.android.exoplayer2.ParserException;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import java.io.EOFException;

// from line 21 of the first commit
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import kotlin.collections.EmptyList;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import org.checkerframework.dataflow.qual.Pure;

// from line 58 of the first commit
    public static boolean objectsEqual(
        @NullableDecl Object a,
        @NullableDecl Object b) {
        // The reference check covers two nulls; a null first argument with a non-null second gives
        // false without calling equals.
        return a == b || (a != null && a.equals(b));
    }

    public static final String formatDuration(long nanoSeconds) {
        // Each branch rounds to the nearest unit, and a negative value subtracts the half unit
        // because integer division truncates toward zero. The 999_500 thresholds stop a value from
        // printing as 1000 of a smaller unit: 999_499 ns gives 999 µs, and 999_500 ns gives 1 ms.
        String text = nanoSeconds <= -999_500_000 ? (nanoSeconds - 500_000_000) / 1_000_000_000 + " s "
                : nanoSeconds <= -999_500 ? (nanoSeconds - 500_000) / 1_000_000 + " ms"
                : nanoSeconds <= 0 ? (nanoSeconds - 500) / 1_000 + " µs"
                : nanoSeconds < 999_500 ? (nanoSeconds + 500) / 1_000 + " µs"
                : nanoSeconds < 999_500_000 ? (nanoSeconds + 500_000) / 1_000_000 + " ms"
                : (nanoSeconds + 500_000_000) / 1_000_000_000 + " s ";

        String format = "%6s";
        Object[] formatArgs = new Object[] { text };
        // Right-aligns the text to 6 columns, so "12 ms" becomes " 12 ms".
        text = String.format(format, Arrays.copyOf(formatArgs, 1));
        NullChecks.checkExpressionNotNull(text, "java.lang.String.format(format, *args)");
        return text;
    }

    public static final void logMessage(
        NamedTask task,
        TaskGroup chain,
        String message) {
        TaskScheduler.Companion companion = TaskScheduler.Companion;
        Logger logger = TaskScheduler.logger;
        String groupName = chain.name;
        // Pads the message to 22 columns so task names line up across log lines; the line is
        // logged at FINE level.
        String formatted = String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1));
        NullChecks.checkExpressionNotNull(formatted, "java.lang.String.format(format, *args)");
        logger.fine(groupName + " " + formatted + ": " + task.name);
    }

    public static String asciiLowerCase(String str) {
        int i;
        int length;
        // The string is only copied once an uppercase ASCII letter is found; otherwise the same
        // instance is returned.
        for (i = 0, length = str.length(); i < length; i++) {
            char c = str.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                char[] result = str.toCharArray();
                while (i < length) {
                    c = result[i];
                    if (c >= 'A' && c <= 'Z') {
                        // Flipping bit 0x20 maps 'A'..'Z' onto 'a'..'z'. Non-ASCII letters are
                        // left alone, and the result does not depend on locale.
                        result[i] = (char) (c ^ 32);
                    }
                    i++;
                }
                return String.valueOf(result);
            }
        }
        return str;
    }

    public static String asciiUpperCase(String str) {
        int i;
        int length;
        // Mirror of asciiLowerCase: the same instance is returned when no lowercase ASCII letter
        // is present.
        for (i = 0, length = str.length(); i < length; i++) {
            char c = str.charAt(i);
            if (c >= 'a' && c <= 'z') {
                char[] result = str.toCharArray();
                while (i < length) {
                    c = result[i];
                    if (c >= 'a' && c <= 'z') {
                        result[i] = (char) (c ^ 32);
                    }
                    i++;
                }
                return String.valueOf(result);
            }
        }
        return str;
    }

    public static final <T> void appendElement(
        Appendable appendable,
        T element,
        Callback transform) {
        try {
            if (transform != null) {
                // The transform must return a CharSequence, or a ClassCastException is raised.
                CharSequence transformed = (CharSequence) transform.invoke(element);
                appendable.append(transformed);
            }
            else {
                if ((element == null) ? true : (element instanceof CharSequence)) {
                    // A null element goes through append(CharSequence), which writes "null".
                    appendable.append((CharSequence) element);
                }
                else if (element instanceof Character) {
                    // A Character is appended as a single char rather than through toString.
                    appendable.append(((Character) element).charValue());

                }
                else {
                    appendable.append(String.valueOf(element));
                }
            }
        }
        catch (Throwable th) {
            // Checked exceptions such as IOException are rethrown without being declared.
            throw sneakyThrow(th);
        }
    }

    public static boolean equalsIgnoreCase(CharSequence charSequence1, CharSequence charSequence2) {
        int length = charSequence1.length();
        if (charSequence1 == charSequence2) {
            return true;
        }
        if (length != charSequence2.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char charAt = charSequence1.charAt(i);
            char charAt2 = charSequence2.charAt(i);
            if (charAt != charAt2) {
                // Offset of the lower-cased letter from 'a'; only ASCII letters may match case-insensitively
                char letter = (char) ((charAt | ' ') - 'a');
                // The char subtraction wraps below zero, so anything under 'a' after folding
                // becomes large and fails the < 26 test. For example, '[' | 0x20 is '{', and '{' -
                // 'a' is 26. Without the range check, '[' and '{' would count as equal.
                if (letter >= 26 || letter != (char) ((charAt2 | ' ') - 'a')) {
                    return false;
                }
            }
        }
        return true;
    }

    public static final List singletonListOf(Object obj) {
        List list = Collections.singletonList(obj);
        NullChecks.checkExpressionNotNull(list, "singletonList(element)");
        return list;
    }

    public static final <T> List<T> listOfNonNull(T... elements) {
        // Always returns a new mutable list, which is empty when every element is null.
        List<T> larr = new ArrayList();
        for (T element : elements) {
            if (element != null) {
                larr.add(element);
            }
        }
        return larr;
    }

    public static final int lastIndex(List list) {
        NullChecks.checkParameterNotNull(list, "<this>");
        // Returns -1 for an empty list.
        return list.size() - 1;
    }

    public static final List simplifyList(List list) {
        int iSize = list.size();
        if (iSize == 0) {
            // Sizes 0 and 1 collapse to an immutable list; a larger list is returned as the same
            // instance, not copied.
            return EmptyList.INSTANCE;
        }
        if (iSize != 1) {
            return list;
        }

        return singletonListOf(list.get(0));
    }

    public static final boolean isPackageInstalled(Context context, String str) {

// from line 406 of the first commit
            catch (Throwable th2) {
                CoroutineSentinels.closeFinally(fileInputStream, th2);
                throw th2;
            }
            CoroutineSentinels.closeFinally(fileInputStream, null);
        }
        catch (Throwable th3) {
            throw sneakyThrow(th3);
        }
    }

    public static FloatListValue parseFloatList(JsonReader reader, Composition composition) throws IOException {
        return new FloatListValue(parseList(reader, composition, FloatListItemParser.INSTANCE), 0);
    }

    public static AnimatableListValue parseAnimatableList(JsonReader reader, Composition composition) throws IOException {
        return new AnimatableListValue(parseList(reader, composition, AnimatableItemParser.INSTANCE), 0);
    }

    public static PointValues parseTextValues(JsonReader reader, Composition composition) throws IOException {
        return new PointValues(KeyframeListParser.parse(reader, composition, DisplayScale.dpScale(), PointValueParser.INSTANCE, true), 1);
    }

    public static FloatValues parseSingleValue(JsonReader reader, Composition composition) throws IOException {
        return parseValues(reader, composition, true);
    }

    public static FloatValues parseValues(JsonReader reader, Composition composition, boolean flag) throws IOException {
        // When flag is set, the keyframe parser receives the display density scale; otherwise it
        // receives 1.0.
        return new FloatValues(KeyframeListParser.parse(reader, composition, flag ? DisplayScale.dpScale() : 1.0f, CoroutineSentinels.floatParser, false));
    }

    public static List parseList(JsonReader reader, Composition composition, KeyframeValueParser valueParser) throws IOException {
        return KeyframeListParser.parse(reader, composition, 1.0f, valueParser, false);
    }

    /**
     * Capacity that holds indexSize entries under a 0.75 load factor without resizing: 12 gives 12
     * / 0.75 + 1 = 17. Sizes below 3 just add one, negative sizes pass through, and sizes from
     * 2^30 up are capped.
     */
    public static final int expandCapacity(int indexSize) {
        if (indexSize < 0) {
            return indexSize;
        }
        if (indexSize < 3) {
            return indexSize + 1;
        }
        if (indexSize >= 1073741824) {
            return Integer.MAX_VALUE;
        }
        return (int) (indexSize / 0.75f + 1.0f);
    }

    public static final Class getBoxedClass(Provider kClass) {
        NullChecks.checkParameterNotNull(kClass, "<this>");
        // Any Provider that is not a ClassBasedProvider throws ClassCastException here.
        Class boxClass = ((ClassBasedProvider) kClass).getClassType();
        if (!boxClass.isPrimitive()) {
            return boxClass;
        }
        switch (boxClass.getName()) {
            case "double":
                boxClass = Double.class;
                break;
            case "int":
                boxClass = Integer.class;
                break;
            case "byte":
                boxClass = Byte.class;
                break;
            case "char":
                boxClass = Character.class;
                break;
            case "long":
                boxClass = Long.class;
                break;
            case "void":
                boxClass = Void.class;
                break;
            case "boolean":
                boxClass = Boolean.class;
                break;
            case "float":
                boxClass = Float.class;
                break;
            case "short":
                boxClass = Short.class;
                break;
            default:
                break;
        }
        return boxClass;
    }

    /**
     * Returns the number of bytes read. This is less than i2 only if end of input (-1) came first,
     * and 0 when i2 <= 0.
     */
    public static int readFully(InputReader switchToLocalDataSourceFactory, byte[] bArr, int i, int i2) throws IOException {
        int i3 = 0;
        while (i3 < i2) {
            int read = switchToLocalDataSourceFactory.read(bArr, i + i3, i2 - i3);
            if (read == -1) {
                break;
            }
            i3 += read;
        }
        return i3;
    }

    public static boolean tryReadFully(InputReader switchToLocalDataSourceFactory, byte[] bArr, int i, int i2, boolean z) throws IOException {
        try {
            return switchToLocalDataSourceFactory.readFully(bArr, i, i2, z);
        }
        catch (EOFException e2) {
            // End of input becomes false only when z allows it; otherwise the EOFException
            // propagates.
            if (z) {
                return false;
            }
            throw e2;

// from line 538 of the first commit

    @Override
    public List resolve(String hostname) {
        try {
            NullChecks.checkParameterNotNull(hostname, "hostname");
            try {
                // getAllByName can throw NullPointerException on some systems; the catch below
                // turns it into UnknownHostException so callers see a single failure type.
                InetAddress[] addresses = InetAddress.getAllByName(hostname);
                NullChecks.checkExpressionNotNull(addresses, "InetAddress.getAllByName(hostname)");
                int length = addresses.length;
                // Zero addresses give the shared empty list, one gives a singleton, and more give
                // a fresh ArrayList.
                return length != 0 ? length != 1 ? new ArrayList<>(new ArrayCollection(addresses, false))
                        : singletonListOf(addresses[0])
                        : EmptyList.INSTANCE;
            }
            catch (NullPointerException e3) {
                UnknownHostException byName = new UnknownHostException(
                         Intrinsics.stringPlus("Broken system behaviour for dns lookup of ", hostname));
                byName.initCause(e3);
                throw byName;
            }
        }
        catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public Object create() {
        // Each call returns a new map that keeps insertion order.
        return new LinkedHashMap<>();
    }

    public static int nextPowerOfTwo(int i) {
        // Smallest power of two not below i: 5 gives 1 << 3 = 8, 8 gives 8, and 1 gives 1.
        return 1 << (32 - Integer.numberOfLeadingZeros(i - 1));
    }

    /**
     * Rethrows only errors that must not be swallowed; any other throwable returns normally for
     * the caller to handle.
     */
    public static void rethrowFatal(Throwable th) {
        if (th instanceof VirtualMachineError) {
            throw ((VirtualMachineError) th);
        }
        if (th instanceof ThreadDeath) {
            throw ((ThreadDeath) th);
        }
        if (th instanceof LinkageError) {
            throw ((LinkageError) th);
        }
    }

    @Pure
    public static void checkValid(boolean z, String str) throws ParserException {
        if (!z) {
            throw ParserException.ooooooo(str, null);
        }
    }

    public static final Map firstEntryMap(Map map) {
        Iterator it = map.entrySet().iterator();
        // An empty map throws NoSuchElementException; otherwise the first entry in iteration order
        // is kept.
        Map.Entry entry = (Map.Entry) it.next();
        Map map2 = Collections.singletonMap(entry.getKey(), entry.getValue());
        NullChecks.checkExpressionNotNull(map2, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return map2;
    }

    public static final List listOf(Object... elementsArr) {
        NullChecks.checkParameterNotNull(elementsArr, "elements");
        // No elements give the shared empty list.
        return elementsArr.length > 0 ? BufferCopy.asList(elementsArr) : EmptyList.INSTANCE;
    }

    /**
     * Cached reflection results. The "LookupDone" flags are set even when the lookup fails, so
     * each lookup is tried once per process.
     */
    public static Field viewFlagsField;
    public static boolean viewFlagsLookupDone;
    public static boolean setFrameLookupDone;
    public static Method setFrameMethod;

    public float getTransitionAlpha(
        View view) {
        throw null;
    }

    public void setTransitionAlpha(
        View view,
        float alpha) {
        throw null;
    }

    public void clearNonTransitionAlpha(
        View view) {
        throw null;
    }

    public void saveNonTransitionAlpha(
        View view) {
        throw null;
    }

    public void transformMatrixToGlobal(
        View view,
        Matrix matrix) {
        throw null;
    }

    public void transformMatrixToLocal(
        View view,
        Matrix matrix) {
        throw null;
    }

    @Override
    public Object then(Task task) throws Exception {
        return null;
    }

    public void setViewFrame(
        View view,
        int left,
        int top,
        int right,
        int bottom) {
        // Looks up View's non-public setFrame(int, int, int, int) once. If it is absent, this
        // method does nothing.
        if (!setFrameLookupDone) {
            try {
                Class<View> view2 = View.class;
                Class<?>[] clsArr = new Class<?>[4];
                Class<Integer> cls = int.class;
                clsArr[0] = cls;
                clsArr[1] = cls;
                clsArr[2] = cls;
                clsArr[3] = cls;
                setFrameMethod = view2.getDeclaredMethod("setFrame", clsArr);
                setFrameMethod.setAccessible(true);
            }
            catch (NoSuchMethodException e) {
            }
            setFrameLookupDone = true;
        }
        
        if (setFrameMethod != null) {
            try {
                 setFrameMethod.invoke(view, left, top, right, bottom);
            }
            catch (IllegalAccessException e) {
            }
            catch (InvocationTargetException e) {
                // An exception thrown inside setFrame surfaces as a RuntimeException carrying the
                // original cause.
                throw new RuntimeException(
                    e.getCause());
            }
        }
    }

    public void setViewFlags(View view, int flags) {
        if (!viewFlagsLookupDone) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            }
            catch (NoSuchFieldException e) {
            }
            viewFlagsLookupDone = true;
        }

        if (viewFlagsField != null) {
            try {
                int currentFlags =  viewFlagsField.getInt(view);
                 // Clears the INVISIBLE (4) and GONE (8) bits, keeps all other flag bits, and then
                 // ORs in flags.
                 viewFlagsField.setInt(view,
                    (currentFlags & ~(View.INVISIBLE | View.GONE))
                        | flags);
            }
            catch (IllegalAccessException e) {
            }
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
