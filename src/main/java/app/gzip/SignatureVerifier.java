/*
 * Compares the SHA-1 fingerprint of the app's own first signing certificate with an expected
 * value. The constructor computes the fingerprint immediately through computeSignatureHash,
 * toHexString renders it as colon-separated uppercase hex, and verify compares it with the
 * expected string.
 */
package app.gzip;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignatureVerifier {
    public Context context;
    
    public String expectedHash;
    
    public String signatureHash = null;

    public SignatureVerifier(Context context, String str) {
        this.expectedHash = null;
        this.context = context;
        this.expectedHash = str;
        this.signatureHash = computeSignatureHash();
    }

    /**
     * Integer.toHexString sign-extends negative bytes, so only the last two hex digits are kept
     * and single digits get a leading zero: {10, -1} gives '0A:FF'.
     */
    public final String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            String hexString = Integer.toHexString(bytes[i]);
            int length = hexString.length();
            if (length == 1) {
                hexString = "0" + hexString;
            }
            if (length > 2) {
                hexString = hexString.substring(length - 2, length);
            }
            sb.append(hexString.toUpperCase());
            if (i < bytes.length - 1) {
                sb.append(':');
            }
        }
        return sb.toString();
    }

    /**
     * Both strings are trimmed before an exact, case-sensitive comparison, so the expected value
     * must be uppercase colon-separated hex; a null expected value logs an error and returns
     * false.
     */
    public boolean verify() {
        boolean equals;
        String str = this.expectedHash;
        if (str != null) {
            this.signatureHash = this.signatureHash.trim();
            this.expectedHash = str.trim();
            equals = this.signatureHash.equals(this.expectedHash);
        } else {
            Log.e("SignCheck", "未给定真实的签名 SHA-1 值");
            equals = false;
        }
        return equals;
    }

    /**
     * Reads only signatures[0] and hashes the DER encoding of that certificate with SHA-1; if the
     * digest or encoding fails, the exception is printed and null is returned.
     */
    public String computeSignatureHash() {
        PackageInfo packageInfo;
        PackageManager packageManager = this.context.getPackageManager();
        String packageName = this.context.getPackageName();
        try {
            // 64 == PackageManager.GET_SIGNATURES
            packageInfo = packageManager.getPackageInfo(packageName, 64);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        byte[] byteArray = packageInfo.signatures[0].toByteArray();
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArray);
        CertificateFactory certificateFactory = null;
        try {
            certificateFactory = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }
        X509Certificate certificate;
        try {
            certificate = (X509Certificate) certificateFactory.generateCertificate(byteArrayInputStream);
        } catch (Exception e) {
            e.printStackTrace();
            certificate = null;
        }
        String str = null;
        try {
            str = toHexString(MessageDigest.getInstance("SHA1").digest(certificate.getEncoded()));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }
}
