/*
 * Static bitmap helpers: copying EXIF tags between image files, writing a bitmap as a JPEG,
 * shrinking a bitmap whose JPEG size exceeds a byte limit, scaling to given dimensions and reading
 * a bitmap's memory size. compressToFit measures the encoded size and hands the resize to
 * scaleBitmap; the other helpers stand alone.
 */
package app.exam.helper

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Build

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImageUtils {
    /**
     * Bitmap工具类
     */
    companion object ImageOps {

        /**
         *  copy原图片的exif数据
         */
        fun copyExifTags(sourcePath: String, targetPath: String) {
            try {
                val source = ExifInterface(sourcePath)
                val target = ExifInterface(targetPath)
                // read fields from source
                val members = source.javaClass.getDeclaredFields()
                for (member in members) {
                    member.isAccessible = true
                    val memberValue = member.get(source)
                    if (member.name.startsWith("TAG_") && memberValue is String) {
                        target.setAttribute(memberValue, source.getAttribute(memberValue))
                        target.saveAttributes()
                    }
                }
            } catch (e: Exception) {

            }
        }

        /**
         * 保存图像(以Jpeg格式保存磁盘中)
         */
        fun saveBitmapToFile(bitmap: Bitmap, filePath: String?): File {
            // A null path throws from the File constructor before the try. Write failures are
            // printed, and the File is still returned, possibly missing or partial.
            val file: File = File(filePath)

            try {
                BufferedOutputStream(FileOutputStream(file)).use { bos ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                    bos.flush()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return file
        }

        /**
         * 控制图片大小，JPEG字节数超过length时按比例缩小
         */
        fun compressToFit(bitMap: Bitmap, length: Double): Bitmap {
            var mBitMap = bitMap
            val baos = ByteArrayOutputStream()
            mBitMap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            val bytes = baos.toByteArray()

            val currentLength = bytes.size
            if (currentLength > length) {
                // Byte size grows roughly with pixel area, so both sides shrink by the square root
                // of the overshoot. For example, 400000 bytes against a 100000 limit gives ratio 4
                // and root 2, so 1000 by 800 becomes 500 by 400. The result is not measured again.
                val scaleSize = currentLength / length
                val sqrtSize = Math.sqrt(scaleSize)
                mBitMap = scaleBitmap(mBitMap, mBitMap.width / sqrtSize, mBitMap.height / sqrtSize)
            }

            return mBitMap
        }

        /**
         * 按给定的宽高缩放图片
         */
        fun scaleBitmap(bgimage: Bitmap, newWidth: Double, newHeight: Double): Bitmap {
            //获取这个图片的宽和高
            val width: Float = bgimage.width.toFloat()
            val height: Float = bgimage.height.toFloat()
            //创建操作图片用的 Matrix对象
            val matrix: Matrix = Matrix()
            //计算缩放比例
            val sx: Float = newWidth.toFloat() / width
            val sy: Float = newHeight.toFloat() / height
            //设置缩放比例
            matrix.postScale(sx, sy)
            //建立新的bitmap，其内容是对原bitmap的缩放后的图
            return Bitmap.createBitmap(bgimage, 0, 0, width.toInt(), height.toInt(), matrix, true)
        }

        /**
         * 获取Bitmap实际大小
         */
        fun getBitmapSize(bitmap: Bitmap): Int {

            // From API 19 the allocation size is reported, which can exceed byteCount for a reused
            // bitmap. Older APIs fall back to byteCount, and then to row bytes times height.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                return bitmap.allocationByteCount
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                return bitmap.byteCount
            }
            return bitmap.rowBytes * bitmap.height
        }
    }
}
