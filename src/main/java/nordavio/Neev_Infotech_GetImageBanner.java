/*
 * Fetches a fixed split of two counts plus a variant for this app from a SOAP service and stores
 * it in the preferences. onPreExecute puts the package name resource into
 * Neev_Infotech_App_Constants.PACKAGE_NAME. doInBackground sends that value as "packagename" and
 * turns each response property into a string. Any failure yields null. onPostExecute parses the
 * first three values on the main thread and resets the stored round state when the split changed.
 * This requires Neev_Infotech_PreferenceManager's preferences to exist already.
 */
package nordavio;

import adsbanner.Neev_Infotech_App_Constants;

import android.content.Context;
import android.os.AsyncTask;
import android.os.StrictMode;

import java.io.IOException;
import java.net.SocketTimeoutException;

import neev.infotech.blendmephotoeditor.photomixture.R;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class Neev_Infotech_GetImageBanner extends AsyncTask<Void, Void, String[]> {


    /**
     * Used only to read string resources in onPreExecute.
     */
    Context ctx;

    public Neev_Infotech_GetImageBanner(Context cntx) {
        ctx = cntx;
    }

    @Override
    protected void onPreExecute() {

        try {
            Neev_Infotech_App_Constants.PACKAGE_NAME = ctx.getResources().getString(R.string.packagenamehhh);
        } catch (Exception ex) {
            Neev_Infotech_App_Constants.PACKAGE_NAME = ctx.getResources().getString(R.string.packagenamehhh);
        }
    }

    /**
     * Permits everything and is installed on the worker thread at the start of doInBackground.
     */
    final StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

    @Override
    public String[] doInBackground(Void... params) {
        StrictMode.setThreadPolicy(policy);

        String SOAP_ACTIONname = "ns_advmanagement/get_advdetail";
        String METHOD_NAMEname = "get_advdetail";

        String NAMESPACE = "ns_advmanagement";
        String URL = "http://www.adserver.example/advmanagement/ws_advmanagement.asmx";


        // SOAP 1.1 request with a single "packagename" property.
        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAMEname);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        PropertyInfo picategory = new PropertyInfo();
        String[] mStringsmyurls = null;
        picategory.setName("packagename");
        picategory.setValue(Neev_Infotech_App_Constants.PACKAGE_NAME);
        request.addProperty(picategory);

        envelope.setOutputSoapObject(request);

        // Switches ksoap2 to its .NET-compatible encoding for this call.
        envelope.dotNet = true;
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        // A timeout, I/O or XML parse failure returns null, since the array has not been created
        // yet.
        try {
            androidHttpTransport.call(SOAP_ACTIONname, envelope);
        } catch (SocketTimeoutException ex) {
            return mStringsmyurls;
        } catch (IOException e) {
            return mStringsmyurls;
        } catch (XmlPullParserException e) {
            return mStringsmyurls;
        }
        try {
            // Every property of the response is kept in order as a string. A fault, a failed cast
            // or any other exception returns null instead.
            SoapObject result = (SoapObject) envelope.getResponse();
            mStringsmyurls = new String[result.getPropertyCount()];
            for (int i = 0; i < result.getPropertyCount(); i++) {
                mStringsmyurls[i] = result.getProperty(i).toString();
            }

            return mStringsmyurls;
        } catch (SoapFault ex) {
            return null;
        } catch (Exception ex) {
            return null;
        }
    }


    @Override
    protected void onPostExecute(String[] value) {
        // Needs at least three values, and values after the third are ignored. If any of the first
        // three fails to parse, nothing is stored.
        if (value != null && value.length >= 3) {
            int paramfix1;
            int paramfix2;
            int paramvariant;
            try {
                // trim() allows padded numbers. For example, " 3", "2 ", "1" become 3, 2 and 1.
                paramfix1 = Integer.parseInt(value[0].trim());
                paramfix2 = Integer.parseInt(value[1].trim());
                paramvariant = Integer.parseInt(value[2].trim());
            } catch (NumberFormatException ex) {
                return;
            }


            // Only a change in either fixed count triggers a store. A new variant alone with the
            // same counts is not saved. On a change, both variable params restart from the new
            // fixed values, both counters go to zero and the reset flag is set.
            if (Neev_Infotech_PreferenceManager.getFixParam1() != paramfix1 || Neev_Infotech_PreferenceManager.getFixParam2() != paramfix2) {

                Neev_Infotech_PreferenceManager.setFixParam1(paramfix1);
                Neev_Infotech_PreferenceManager.setVarParam1(paramfix1);
                Neev_Infotech_PreferenceManager.setVarV1(0);
                Neev_Infotech_PreferenceManager.setVarV2(0);
                Neev_Infotech_PreferenceManager.setVReset(true);

                Neev_Infotech_PreferenceManager.setFixParam2(paramfix2);
                Neev_Infotech_PreferenceManager.setVarParam2(paramfix2);
                Neev_Infotech_PreferenceManager.setVarV1(0);
                Neev_Infotech_PreferenceManager.setVarV2(0);
                Neev_Infotech_PreferenceManager.setVReset(true);

                Neev_Infotech_PreferenceManager.setFixVariant(paramvariant);
                Neev_Infotech_PreferenceManager.setVarV1(0);
                Neev_Infotech_PreferenceManager.setVarV2(0);
                Neev_Infotech_PreferenceManager.setVReset(true);
            }
        }

    }
}
