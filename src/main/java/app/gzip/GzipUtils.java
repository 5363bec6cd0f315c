package app.gzip;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;

/**
 * <p>描述：Gzip 及 Inflater 解压工具</p>
 */
public class GzipUtils {

    /**
     * 静默关闭流，运行时异常照常抛出，其它异常忽略
     *
     * @param closeable 可关闭类型抽象
     */
    public static void closeQuietly(Closeable closeable) {
        if (null != closeable)
            try {
                closeable.close();
            } catch (RuntimeException r) {
                throw r;
            } catch (Exception e) {
                //ignore
            }
    }

    /**
     * 以GZIP压缩为前提，对字节字符串进行解压
     *
     * @param bytes    要解压的bytes
     * @param encoding String的编码格式，如常用的UTF-8
     * @return 解压后的string
     */
    public static String gunzipToString(byte[] bytes, String encoding) {
        // bytes must not be null. Its length sizes both the GZIP stream buffer and the read
        // buffer, so an empty array makes the GZIPInputStream constructor throw
        // IllegalArgumentException, which is not caught here.
        int bytesLength = bytes.length;
        ByteArrayInputStream byteArrayInputStream = null;
        GZIPInputStream gzipIn = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(bytes);
            gzipIn = new GZIPInputStream(byteArrayInputStream, bytesLength);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[bytesLength];
            int len;

            // Unzipped output can be much longer than the input, so reading repeats until -1
            // instead of relying on one read to fill the buffer.
            while ((len = gzipIn.read(buf)) != -1) {
                out.write(buf, 0, len);
            }

            // 整体解码，避免多字节字符被缓冲区截断
            return out.toString(encoding);

        } catch (IOException e) {
            // A bad header or a truncated stream reaches here as an IOException, and the method
            // then returns null.
            e.printStackTrace();

        } finally {
            // The gzip stream is closed before the byte stream it wraps.
            closeQuietly(gzipIn);
            closeQuietly(byteArrayInputStream);
        }

        return null;
    }

    /**
     * 独立的解压方法，不依赖于IO流及字符串编码
     * <p> 解压后，可以用new String()来转化解压后的输出内容
     *
     * @param input 要解压的byte
     * @return 解压后的bytes
     */
    public static byte[] inflate(byte input[]) {
        Inflater decompresser = new Inflater();
        int inputLength = input.length;
        decompresser.setInput(input, 0, inputLength);
        List<Byte> byteList = new ArrayList<>();
        byte result[] = null;
        try {
            // The loop runs until the stream ends or the inflater can make no more progress. Empty
            // input stops it at once and yields a zero-length array, not null.
            while (!decompresser.finished()) {
                byte[] buf = new byte[inputLength];
                int resultLength = decompresser.inflate(buf);
                if (resultLength == 0 && (decompresser.needsInput() || decompresser.needsDictionary()))
                    break;
                for (int i = 0; i < resultLength; i++)
                    byteList.add(buf[i]);
            }
            int resultSize = byteList.size();
            result = new byte[resultSize];
            for (int i = 0; i < resultSize; i++)
                result[i] = byteList.get(i);
        } catch (DataFormatException e) {
            // On corrupt data result stays null, and end() below still releases the inflater.
            e.printStackTrace();
        }
        decompresser.end();
        return result;
    }


    /**
     * 依赖于独立的解压方法{@link GzipUtils#inflate(byte[])}
     *
     * @param bytes    要解压的byte
     * @param encoding String的编码格式
     * @return 解压后的String
     */
    public static String inflateToString(byte bytes[], String encoding) {
        // If inflate returns null, null is returned as well.
        byte[] result = inflate(bytes);
        if (result == null)
            return null;
        String decompressed = null;
        try {
            // An unsupported encoding name is logged and null is returned.
            decompressed = new String(result, 0, result.length, encoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decompressed;
    }
}
