// Stand-in for the B4A RandomAccessFile library: a file opened for reading and writing at any
// position, with WriteObject / ReadObject storing B4A values in this stand-in's own format.
// At the given position: int payload length, byte 1 if the payload is GZIP-compressed, payload.
// The payload is a tagged value: null, String, Integer, Long, Double, Float, Boolean, Short, Byte,
// Character, byte[], String[], java.util.List, java.util.Map, a B4A wrapper (class name + inner
// value) or a custom type (class name + its public non-static fields by name). ReadObject builds
// Lists as ArrayList, Maps as LinkedHashMap and custom types with their no-arg constructor.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.ObjectWrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class RandomAccessFile {
    private static final byte NULL = 0, STRING = 1, INT = 2, LONG = 3, DOUBLE = 4, FLOAT = 5, BOOLEAN = 6,
            SHORT = 7, BYTE = 8, CHAR = 9, BYTES = 10, STRINGS = 11, LIST = 12, MAP = 13, WRAPPER = 14, TYPE = 15;

    private java.io.RandomAccessFile file;

    public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
        file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw");
    }

    public void WriteObject(Object value, boolean compress, long position) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        OutputStream os = compress ? new GZIPOutputStream(bytes) : bytes;
        DataOutputStream out = new DataOutputStream(os);
        write(out, value);
        out.close();
        byte[] payload = bytes.toByteArray();
        file.seek(position);
        file.writeInt(payload.length);
        file.writeByte(compress ? 1 : 0);
        file.write(payload);
    }

    public Object ReadObject(long position) throws IOException {
        file.seek(position);
        int length = file.readInt();
        boolean compressed = file.readByte() == 1;
        byte[] payload = new byte[length];
        file.readFully(payload);
        InputStream is = new ByteArrayInputStream(payload);
        if (compressed)
            is = new GZIPInputStream(is);
        DataInputStream in = new DataInputStream(is);
        try {
            return read(in);
        } finally {
            in.close();
        }
    }

    public void Close() throws IOException {
        if (file != null)
            file.close();
        file = null;
    }

    private static void write(DataOutputStream out, Object v) throws IOException {
        if (v == null) {
            out.writeByte(NULL);
        } else if (v instanceof String) {
            out.writeByte(STRING);
            writeString(out, (String) v);
        } else if (v instanceof Integer) {
            out.writeByte(INT);
            out.writeInt((Integer) v);
        } else if (v instanceof Long) {
            out.writeByte(LONG);
            out.writeLong((Long) v);
        } else if (v instanceof Double) {
            out.writeByte(DOUBLE);
            out.writeDouble((Double) v);
        } else if (v instanceof Float) {
            out.writeByte(FLOAT);
            out.writeFloat((Float) v);
        } else if (v instanceof Boolean) {
            out.writeByte(BOOLEAN);
            out.writeBoolean((Boolean) v);
        } else if (v instanceof Short) {
            out.writeByte(SHORT);
            out.writeShort((Short) v);
        } else if (v instanceof Byte) {
            out.writeByte(BYTE);
            out.writeByte((Byte) v);
        } else if (v instanceof Character) {
            out.writeByte(CHAR);
            out.writeChar((Character) v);
        } else if (v instanceof byte[]) {
            byte[] b = (byte[]) v;
            out.writeByte(BYTES);
            out.writeInt(b.length);
            out.write(b);
        } else if (v instanceof String[]) {
            String[] s = (String[]) v;
            out.writeByte(STRINGS);
            out.writeInt(s.length);
            for (String x : s)
                write(out, x);
        } else if (v instanceof java.util.List) {
            java.util.List<?> l = (java.util.List<?>) v;
            out.writeByte(LIST);
            out.writeInt(l.size());
            for (Object x : l)
                write(out, x);
        } else if (v instanceof java.util.Map) {
            java.util.Map<?, ?> m = (java.util.Map<?, ?>) v;
            out.writeByte(MAP);
            out.writeInt(m.size());
            for (java.util.Map.Entry<?, ?> e : m.entrySet()) {
                write(out, e.getKey());
                write(out, e.getValue());
            }
        } else if (v instanceof ObjectWrapper) {
            out.writeByte(WRAPPER);
            writeString(out, v.getClass().getName());
            write(out, ((ObjectWrapper<?>) v).getObjectOrNull());
        } else {
            out.writeByte(TYPE);
            writeString(out, v.getClass().getName());
            java.util.List<Field> fields = fieldsOf(v.getClass());
            out.writeInt(fields.size());
            for (Field f : fields) {
                writeString(out, f.getName());
                try {
                    write(out, f.get(v));
                } catch (IllegalAccessException e) {
                    throw new IOException(e);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Object read(DataInputStream in) throws IOException {
        byte tag = in.readByte();
        switch (tag) {
            case NULL: return null;
            case STRING: return readString(in);
            case INT: return in.readInt();
            case LONG: return in.readLong();
            case DOUBLE: return in.readDouble();
            case FLOAT: return in.readFloat();
            case BOOLEAN: return in.readBoolean();
            case SHORT: return in.readShort();
            case BYTE: return in.readByte();
            case CHAR: return in.readChar();
            case BYTES: {
                byte[] b = new byte[in.readInt()];
                in.readFully(b);
                return b;
            }
            case STRINGS: {
                String[] s = new String[in.readInt()];
                for (int i = 0; i < s.length; i++)
                    s[i] = (String) read(in);
                return s;
            }
            case LIST: {
                int n = in.readInt();
                ArrayList<Object> l = new ArrayList<Object>(n);
                for (int i = 0; i < n; i++)
                    l.add(read(in));
                return l;
            }
            case MAP: {
                int n = in.readInt();
                LinkedHashMap<Object, Object> m = new LinkedHashMap<Object, Object>();
                for (int i = 0; i < n; i++) {
                    Object k = read(in);
                    m.put(k, read(in));
                }
                return m;
            }
            case WRAPPER: {
                ObjectWrapper<Object> w = (ObjectWrapper<Object>) newInstance(readString(in));
                w.setObject(read(in));
                return w;
            }
            case TYPE: {
                Object o = newInstance(readString(in));
                int n = in.readInt();
                for (int i = 0; i < n; i++) {
                    String name = readString(in);
                    Object value = read(in);
                    try {
                        Field f = o.getClass().getField(name);
                        if (!Modifier.isStatic(f.getModifiers()))
                            f.set(o, value);
                    } catch (NoSuchFieldException e) {
                        // a field the class no longer has
                    } catch (IllegalAccessException e) {
                        throw new IOException(e);
                    }
                }
                return o;
            }
            default:
                throw new IOException("Unknown value tag " + tag);
        }
    }

    private static java.util.List<Field> fieldsOf(Class<?> cls) {
        ArrayList<Field> r = new ArrayList<Field>();
        for (Field f : cls.getFields())
            if (!Modifier.isStatic(f.getModifiers()))
                r.add(f);
        return r;
    }

    private static Object newInstance(String className) throws IOException {
        try {
            Constructor<?> c = Class.forName(className, true, RandomAccessFile.class.getClassLoader())
                    .getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (Exception e) {
            throw new IOException("Cannot create " + className, e);
        }
    }

    /** A string as an int length and its UTF-8 bytes (writeUTF stops at 64 KB). */
    private static void writeString(DataOutputStream out, String s) throws IOException {
        byte[] b = s.getBytes("UTF-8");
        out.writeInt(b.length);
        out.write(b);
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return new String(b, "UTF-8");
    }
}
