/*
 * Models one user profile read from a JSON object, and builds the field selection string used to
 * request it. The JSON constructor hands the object to the base class. It then reads each scalar
 * field, the nested file, the extra object and the children and roles arrays through the base
 * class's getters. The nested file, child and role records are built by their own classes. The
 * query handler assembles its string from the XPFile and XPRole query strings, so changes to those
 * classes change this request too.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem
import java.util.ArrayList

class XPCampaignProfileUser : AppBaseItem {
    var id  :  String = "";
    var userId  :  String = "";
    var name  :  String = "";
    var nickname  :  String = "";
    var gender  :  String = "";
    var weight  :  String = "";
    var height  :  String = "";
    var countryCode  :  String = "";

    var city  :  String = "";
    var address1  :  String = "";
    var address2  :  String = "";
    var zipCode  :  String = "";
    var emailAddress  :  String = "";
    var countryPhoneCode  :  String = "";
    var phoneNumber  :  String = "";
    var mobilePhoneNumber  :  String = "";
    var faxNumber  :  String = "";
    var emailConfirm  :  String = "";

    var description  :  String = "";
    var status  :  String = "";
    var file =   XPFile();
    var extra  :  JsonObject = JsonObject();
    var roles  :  ArrayList<XPRole> = ArrayList();
    var children : ArrayList<XPChild> = ArrayList();
    var contacts : ArrayList<XPContact> = ArrayList();
    var birth  :  Long = 0;
    var lastLoginDate  :  Long = 0;
    var changePasswordDate  :  Long = 0;
    var loginFailCount  :  Int = 0;
    var xcoin  :  Long = 0;

    var currentStep  :  Long = 0;
    var totalStep  :  Long = 0;
    var create  :  Long = 0;
    var update  :  Long = 0;

    object QueryHandler
    {
        // Each nested query is placed straight after its field name and before the next field,
        // with no space added, so the separation depends on whatever whitespace the nested string
        // itself ends with.
        fun getQueryString()  :  String
        {
            val queryFile    =   "file " + XPFile.QueryHandler.getQueryString()

            val roleQuery   =   "roles " + XPRole.QueryHandler.getQueryString()

            return "{ id userId name nickname userId gender countryCode city address1 address2 " +
                    "zipCode emailAddress countryPhoneCode phoneNumber mobilePhoneNumber faxNumber emailConfirm " +
                    "description status ${queryFile}lastLoginDate changePasswordDate loginFailCount extra xcoin " +
                    "currentStep totalStep create update $roleQuery} "
        }
    }

    /**
     * Leaves every field at its declared default: empty strings, zero numbers, empty lists, and
     * fresh XPFile and JsonObject instances.
     */
    constructor()
    {

    }

    constructor(obj: JsonObject?) : super(obj) {

         id = getString("id");
         userId = getString("userId");
         name = getString("name");
         nickname = getString("nickname");
         gender = getString("gender");
         birth = getLong("birth");
         weight = getString("weight");
         height = getString("height");
         countryCode = getString("countryCode");

        city = getString("city");

         address1 = getString("address1");
         address2 = getString("address2");
         zipCode = getString("zipCode");
         emailAddress = getString("emailAddress");
         countryPhoneCode = getString("countryPhoneCode");
         phoneNumber = getString("phoneNumber");
         mobilePhoneNumber = getString("mobilePhoneNumber");
         faxNumber = getString("faxNumber");
         emailConfirm = getString("emailConfirm");

         description = getString("description");
         status = getString("status");

        file    =   XPFile(getJsonObject("file"));

        lastLoginDate = getLong("lastLoginDate");
        changePasswordDate = getLong("changePasswordDate");
        loginFailCount = getInt("loginFailCount");

        extra = getJsonObject("extra");

         xcoin = getLong("xcoin");
        currentStep = getLong("currentStep");
        totalStep = getLong("totalStep");
        create = getLong("create");
        update = getLong("update");

        // Children and roles are read in separate try blocks, so a failure in one list does not
        // stop the other. On an error the stack trace is printed and the list keeps the entries
        // added before the failing element. For example, if the third of three children is not a
        // JSON object, Gson's asJsonObject throws and two children remain.
        try
        {
            var jArray: JsonArray =   getJsonArray("children");

            for (jsonElement :JsonElement in jArray)
            {
                this.children.add(XPChild(jsonElement.asJsonObject));
            }
        }
        catch (ex: Exception)
        {
            ex.printStackTrace();
        }

        try
        {
            var jArray: JsonArray =   getJsonArray("roles");

            for (jsonElement :JsonElement in jArray)
            {
                this.roles.add(XPRole(jsonElement.asJsonObject));
            }
        }
        catch (ex: Exception)
        {
            ex.printStackTrace();
        }

    }

    /**
     * Delegates to the base class's getJSON(), so printing this object or concatenating it into a
     * string yields that JSON form.
     */
    override fun toString()  :  String
    {
        return getJSON();
    }
}
