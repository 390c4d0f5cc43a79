/*
 * Keeps the scheme catalogue in a SQLite table named Schemes and hands it out as lists of
 * MySchemeRecord. The constructor creates the table if it is absent, can wipe it and re-seed it
 * from the hard-coded entries, and then reads rows into the list that getSchemes returns. Seeding
 * goes through addScheme, which writes each row with insertScheme; loadSchemes then replaces that
 * list with what the table actually holds. getSchemesByMinistry runs its own query on every call
 * and returns a new list, separate from the cached one.
 */
package com.dorsanex.governmentschemesguide.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The caller owns the SQLiteDatabase; this class never opens or closes it and only runs statements
 * on it.
 */
public class SchemeDatabase {

    private SQLiteDatabase database;
    /**
     * A snapshot built by loadSchemes during construction. It is never refreshed afterwards,
     * because neither public method writes to the table.
     */
    private List<MySchemeRecord> schemes;

    /**
     * startupOnly caps the cached list at 14 rows, and restoreSchemes replaces every stored row
     * with the seed data before loading. With both flags false, existing rows are left untouched
     * and simply loaded, so a newly created table yields an empty list.
     */
    public SchemeDatabase(SQLiteDatabase database, boolean startupOnly, boolean restoreSchemes) {

        // Assigned before anything else because every helper below runs its statements through
        // this field.
        this.database = database;

        // Create table to store schemes
        schemes = new ArrayList<>();
        // TITLE is the only key, so titles must be unique. IF NOT EXISTS keeps an existing table
        // as it is, rows included, even if that table has other columns.
        String schemeTableCreateQuery = "CREATE TABLE IF NOT EXISTS Schemes(TITLE TEXT PRIMARY KEY," +
                "MINISTRY TEXT,URL TEXT,ID TEXT,HURL TEXT);";
        database.execSQL(schemeTableCreateQuery);

        // Order matters here. Clearing first means seeding cannot collide with old titles on the
        // key, and loading last means the list reflects the re-seeded rows.
        if(restoreSchemes){
            clearSchemes();
            seedSchemes();
        }
        // Runs after seeding and reassigns schemes. This discards the records addScheme appended
        // during seeding in favour of the rows read back from the table.
        loadSchemes(startupOnly);
    }

    /**
     * Writes the row first, then mirrors it in the list. If the title already exists,
     * SQLiteDatabase.insert reports the constraint failure by returning -1 rather than throwing,
     * and the record is still appended here.
     */
    private void addScheme(String title, String ministry, String link, String id, String hurl) {
        insertScheme(title, ministry, link, id, hurl);
        schemes.add(new MySchemeRecord(title, ministry, link, id, hurl));
    }

    /**
     * Rebuilds the list from scratch on each call, so repeated calls never pile up duplicate
     * records.
     */
    private void loadSchemes(boolean startup) {
        schemes = new ArrayList<>();
        // There is no ORDER BY, so SQLite decides which 14 rows come back. Note that 14 is also
        // the number of entries seedSchemes adds before it calls seedExtraSchemes.
        Cursor c = startup ? database.rawQuery("select * from Schemes limit 14", null)
                : database.rawQuery("select * from Schemes", null);
        // On an empty table moveToFirst returns false and isAfterLast is already true, so the loop
        // body never runs and the list stays empty.
        c.moveToFirst();
        while (!c.isAfterLast()) {
            // Columns are looked up by name, so the loop does not depend on the column order of
            // select *. The names must match the CREATE TABLE statement, otherwise getColumnIndex
            // returns -1.
            String title = c.getString(c.getColumnIndex("TITLE"));
            String ministry = c.getString(c.getColumnIndex("MINISTRY"));
            String url = c.getString(c.getColumnIndex("URL"));
            String id = c.getString(c.getColumnIndex("ID"));
            String hurl = c.getString(c.getColumnIndex("HURL"));
            MySchemeRecord scheme = new MySchemeRecord(title, ministry, url, id, hurl);
            schemes.add(scheme);
            // Advancing at the end of the body is what ends the loop: after the last row,
            // isAfterLast becomes true.
            c.moveToNext();
        }
        // Records hold strings copied out of the cursor, so they stay valid after it is closed.
        c.close();
    }

    /**
     * Inserts a fixed block of 14 schemes, then the rest through seedExtraSchemes, so rowids are
     * assigned in call order. Each ID is free-form text: some have an s prefix, others are bare
     * numbers, and nothing checks them for uniqueness, since only TITLE is constrained.
     */
    private void seedSchemes() {

        // Arguments are title, ministry, URL, ID and HURL, matching the five columns insertScheme
        // writes.
        addScheme("Pradhan Mantri Jana Dahn Yojana",
                "Ministry of Finance",
                "https://www.pmjdy.gov.in/scheme",
                "s1",
                "https://pmjdy.gov.in/hi-scheme");

        // Ministry can be the catch-all value Other; getSchemesByMinistry matches it exactly, like
        // any other name.
        addScheme("Make In India",
                "Other",
                "http://www.makeinindia.com/home",
                "s2",
                "");

        addScheme("Pradhan Mantri Fasal Bima Yojana",
                "Ministry of Agriculture & Farmers Welfare",
                "https://pmfby.gov.in/" ,
                "s3" ,
                "https://pmfby.gov.in/");

        addScheme("Financial Inclusion of Girls - Sukanya Samriddhi Yojana",
                "Ministry of Women and Child Development",
                "http://www.nari.nic.in/schemes/financial-inclusion-girls-sukanya-samriddhi-yojana",
                "s4" ,
                "http://www.nari.nic.in/hi/schemes/financial-inclusion-girls-sukanya-samriddhi-yojana");

        addScheme("Pradhan Mantri Mudra Yojana",
                "Other",
                "https://www.mudra.org.in/",
                "s5",
                "https://www.mudra.org.in/");

        // IDs do not follow call order: this entry uses 36 between s5 and s6. Nothing in this
        // class sorts or looks up rows by ID.
        addScheme("Pradhan Mantri Jeevan Jyoti Bima Yojana",
                "Ministry of Finance",
                "http://www.dif.mp.gov.in/pmjjy.htm",
                "36",
                "http://www.dif.mp.gov.in/pmjjy.htm");

        addScheme("Prime Minister Suraksha Bima Yojana",
                "Ministry of Finance",
                "http://www.dif.mp.gov.in/pmjsby.htm",
                "37",
                "http://www.dif.mp.gov.in/pmjsby.htm");

        addScheme("Atal Pension Yojana",
                "Ministry of Finance",
                "https://www.npscra.nsdl.co.in/scheme-details.php",
                "38",
                "https://www.npscra.nsdl.co.in/hindi/scheme-details.php");

        addScheme("Kisan Vikas Patra",
                "Ministry of Communications",
        "https://www.indiapost.gov.in/Financial/pages/content/post-office-saving-schemes.aspx",
                "s6",
        "https://www.indiapost.gov.in/FinancialHindi/Pages/Content/Post-Office-Saving-Schemes.aspx");

        addScheme("Gold Monetization Scheme",
                "Other",
                "https://www.rbi.org.in/Scripts/NotificationUser.aspx?Id=10084&",
                "s7",
                "https://www.rbi.org.in/Scripts/BS_PressReleaseDisplay.aspx?prid=35292");

        addScheme("Stand-Up India Scheme Features",
                "Other",
                "https://www.standupmitra.in/Home/SUISchemes",
                "s8",
                "https://www.standupmitra.in/Home/SUISchemes");

        addScheme("Startup India Scheme",
                "Ministry of Commerce and Industry",
                "https://www.startupindia.gov.in/content/sih/en/about_us/about-us.html",
                "39",
                "https://www.startupindia.gov.in/content/sih/en/about_us/about-us.html");

        addScheme("Varishtha Pension Bima Yojana",
                "Other",
                "http://vikaspedia.in/social-welfare/senior-citizens-welfare/varishta-pension-bima-yojana",
                "s9",
                "http://hi.vikaspedia.in/social-welfare/93593093f93794d920-92893e91793093f91594b902-91593e-91593294d92f93e923");

        addScheme("Scheme for Rights of Persons with Disabilities",
                "Ministry of Social Justice and Empowerment",
                "http://disabilityaffairs.gov.in/content/page/sipda-scheme.php",
                "s10",
                "http://disabilityaffairs.gov.in/contenthi/page/sipda-scheme-hi.php");

        // Called last, so the extra entries get rowids after the first 14.
        seedExtraSchemes();
    }

    // Add a scheme
    private void insertScheme(String title, String ministry, String url, String id, String hurl) {
        // The keys are the column names from the CREATE TABLE statement. insert builds a
        // parameterised INSERT, so ampersands, apostrophes or other punctuation in titles need no
        // escaping.
        ContentValues values = new ContentValues();
        values.put("TITLE", title);
        values.put("MINISTRY", ministry);
        values.put("URL", url);
        values.put("ID", id);
        values.put("HURL", hurl);
        // The null second argument only matters when ContentValues is empty, which cannot happen
        // here since all five keys are set. The returned row id, which is -1 on a rejected insert,
        // is not used.
        database.insert("Schemes", null, values);
    }

    // Add scheme objects into the list
    private void seedExtraSchemes() {
        // Each call both inserts a row and appends to the list, just like the entries in
        // seedSchemes. Titles here must differ from those there and from each other, because TITLE
        // is the key.
        addScheme("Scholarship Programmes for Diaspora Children",
                "Ministry of External Affairs",
                "https://www.mea.gov.in/spdc.htm",
                "1",
                "https://www.mea.gov.in/spdc-hi.htm?");

        addScheme("Digital India",
                "Other",
                "https://digitalindia.gov.in/content/about-programme",
                "40",
                "https://hi.wikipedia.org/wiki/%E0%A4%A1%E0%A4%BF%E0%A4%9C%E0%A4%BF%E0%A4%9F%E0%A4%B2_%E0%A4%AD%E0%A4%BE%E0%A4%B0%E0%A4%A4");

        addScheme("Deen Dayal Upadhyaya Grameen Kaushalya Yojana",
                "Ministry of Rural Development",
                "http://ddugky.gov.in/content/about-us-0",
                "41",
                "http://ddugky.gov.in/hi/content/about-us");

        addScheme("Small Hydro Power Programme",
                "Ministry of New and Renewable Energy",
                "https://mnre.gov.in/small-hydro",
                "2",
                "https://mnre.gov.in/hi/%E0%A4%9B%E0%A5%8B%E0%A4%9F%E0%A5%87-%E0%A4%B9%E0%A4%BE%E0%A4%87%E0%A4%A1%E0%A5%8D%E0%A4%B0%E0%A5%8B-0");

        // Long values are split with + only to fit the source width; the pieces form one constant
        // string.
        addScheme("Biomass Power and Cogeneration Programme",
                "Ministry of New and Renewable Energy",
                "https://mnre.gov.in/biomass-powercogen",
                "3",
                "https://mnre.gov.in/hi/%E0%A4%AC%E0%A4%BE%E0%A4%AF%E0%A5%8B%E0%A4%AE%E0%A4%BE%E0%A4%B8-%E0%A4%AA%E0%A4%BE%E0%A4%B5%E0%A4%B0-" +
                        "%E0%A4%B8%E0%A4%B9-%E0%A4%89%E0%A4%A4%E0%A5%8D%E0%A4%AA%E0%A4%BE%E0%A4%A6%E0%A4%A8-0");

        addScheme("Schemes for Solar energy",
                "Ministry of New and Renewable Energy",
                "https://mnre.gov.in/scheme/Solar%20-%20Grid%20Connected",
                "4",
                "https://mnre.gov.in/hi/scheme/Solar%20-%20Grid%20Connected");

        addScheme("National Labour Service",
                "Ministry of Labour and Employment",
                "https://labour.gov.in/central-labour-service",
                "46",
                "https://labour.gov.in/hi/national-policy-skill-development");

        addScheme("HRIDAY – Heritage City Development and Augmentation Yojana",
                "Ministry of Housing and Urban Affairs",
                "https://www.hridayindia.in/",
                "43",
                "");

        addScheme("Pradhan Mantri Kaushal Vikas Yojana",
                "Ministry of Skill Development and Entrepreneurship",
                "http://pmkvyofficial.org/",
                "47",
                "https://www.deepawali.co.in/pm-kaushal-vikas-yojana-skill-development-scheme-in-hindi.html");

        addScheme("Pradhan Mantri Ujjwala Yojana",
                "Other",
                "http://www.pmujjwalayojana.com/about.html",
                "48",
                "http://www.pmujjwalayojana.com/");

        addScheme("Pradhan Mantri Bhartiya Jan Aushadhi Kendra (PMBJK)",
                "Other",
                "http://janaushadhi.gov.in/pmjy.aspx",
                "49",
                "https://www.deepawali.co.in/jan-aushadhi-yojana-abhiyan-details-in-hindi.html");

        addScheme("Smart Cities Mission",
                "Ministry of Housing and Urban Affairs",
                "https://www.india.gov.in/spotlight/smart-cities-mission-step-towards-smart-india",
                "44",
                "https://www.india.gov.in/hi/spotlight/%E0%A4%B8%E0%A5%8D%E0%A4%AE%E0%A4%BE%E0%A4%B0%E0%A5%8D%E0%A4%9F-%E0%A4%B8%E0%A4%BF%E0%A4%9F%E0%A5%80-%E0%A4%AE%E0%A4%BF%E0%A4%B6%E0%A4%A8-%E0%A4%B8%E0%A5%8D%E0%A4%AE%E0%A4%BE%E0%A4%B0%E0%A5%8D%E0%A4%9F-%E0%A4%AD%E0%A4%BE%E0%A4%B0%E0%A4%A4-%E0%A4%95%E0%A5%87-%E0%A4%A8%E0%A4%BF%E0%A4%B0%E0%A5%8D%E0%A4%AE%E0%A4%BE%E0%A4%A3-%E0%A4%95%E0%A5%80-%E0%A4%93%E0%A4%B0-%E0%A4%8F%E0%A4%95-%E0%A4%95%E0%A4%A6%E0%A4%AE");

        addScheme("Atal Mission for Rejuvenation and Urban Transformation (AMRUT)",
                "Ministry of Housing and Urban Affairs",
                "http://amrut.gov.in/",
                "45",
                "");

        addScheme("Pradhan Mantri Awas Yojana-Housing for All (Urban)",
                "Ministry of Housing and Urban Affairs",
                "https://pmaymis.gov.in/",
                "42",
                "");

        // This value is also a single constant string built from several literal pieces, stored in
        // HURL unchanged.
        addScheme("Integrated Wasteland Development Programme",
                "Ministry of Rural Development",
                "https://dolr.gov.in/integrated-wasteland-development-programme",
                "5",
                "https://dolr.gov.in/hi/programme-schemes/pmksy/%E0%A4%AA%E0%A5%8D%E0%A4%B0%E0%A4%A7%E0%A4%A8-" +
                        "%E0%A4%AE%E0%A4%A8%E0%A5%8D%E0%A4%A4%E0%A5%8D%E0%A4%B0%E0%A5%80-%E0%A4%95%E0%A5%8D%E0%A4%B0%E0%A4%BF%E0%A4%B6%E0%A5%80-" +
                        "%E0%A4%B8%E0%A4%BF%E0%A4%82%E0%A4%9A%E0%A5%88-%E0%A4%AF%E0%A5%8B%E0%A4%9C%E0%A4%A8%E0%A4%BE-%E0%A4%A1%E0%A4%AC%E0%A5%8D%E0%A4%B2" +
                        "%E0%A5%82%E0%A4%A1%E0%A5%80%E0%A4%B8%E0%A5%80-%E0%A4%AA%E0%A5%80%E0%A4%8F%E0%A4%AE%E0%A4%95%E0%A5%87%E0%A4%8F%E0%A4%B8" +
                        "%E0%A4%B5%E0%A4%BE%E0%A4%88-%E0%A4%95%E0%A5%87-%E0%A4%B5%E0%A4%BE%E0%A4%9F%E0%A4%B0%E0%A4%B6%E0%A5%87%E0%A4%A1-" +
                        "%E0%A4%A1%E0%A5%87%E0%A4%B5%E0%A4%B2%E0%A4%AA%E0%A4%AE%E0%A5%87%E0%A4%82%E0%A4%9F-" +
                        "%E0%A4%95%E0%A4%82%E0%A4%AA%E0%A5%8B%E0%A4%A8%E0%A5%87%E0%A4%82%E0%A4%9F");

        addScheme("Integrated Scheme of Oilseeds, Pulses, Palm Oil and Maize",
                "Ministry of Agriculture & Farmers Welfare",
                "http://dpd.dacnet.nic.in/npdp/default.htm",
                "6",
                "http://dpd.dacnet.nic.in/npdp/default.htm");

        addScheme("Schemes for Welfare of Backward Classes",
                "Ministry of Social Justice and Empowerment",
                "http://www.socialjustice.nic.in/SchemeList/index?mid=32549",
                "7",
                "http://www.socialjustice.nic.in/SchemeList/index?mid=32549");

        addScheme("Dairy/Poultry Venture Capital Funds",
                "Ministry of Agriculture & Farmers Welfare",
                "http://www.dahd.nic.in/hi/node/86799",
                "8",
                "https://www.ikamai.in/pvcf-subsidy-scheme-for-poultry-business/");

        addScheme("National Project for Cattle and Buffalo Breeding",
                "Ministry of Agriculture & Farmers Welfare",
                "http://dahd.nic.in/related-links/national-project-cattle-and-buffalo-breeding",
                "9",
                "http://dahd.nic.in/hi/related-links/%E0%A4%AE%E0%A4%B5%E0%A5%87%E0%A4%B6%E0%A5%80-%E0%A4%94%E0%A4%B0-" +
                        "%E0%A4%AD%E0%A5%88%E0%A4%82%E0%A4%B8-%E0%A4%AA%E0%A5%8D%E0%A4%B0%E0%A4%9C%E0%A4%A8%E0%A4%A8-%E0%A4%95%E0%A5%87-%E0%A4%B2%E0%A4%BF" +
                        "%E0%A4%8F-%E0%A4%B0%E0%A4%BE%E0%A4%B7%E0%A5%8D%E0%A4%9F%E0%A5%8D%E0%A4%B0%E0%A5%80%E0%A4%AF-" +
                        "%E0%A4%AA%E0%A4%B0%E0%A4%BF%E0%A4%AF%E0%A5%8B%E0%A4%9C%E0%A4%A8%E0%A4%BE");

        addScheme("Intensive Dairy Development Programme (IDDP)",
                "Ministry of Agriculture & Farmers Welfare",
                "http://www.dahd.nic.in/related-links/intensive-dairy-development-programme-iddp",
                "10",
                "");

        addScheme("Integrated Programme for Older Persons",
                "Ministry of Social Justice and Empowerment",
                "http://www.socialjustice.nic.in/SchemeList/Send/43?mid=48565",
                "11",
                "http://www.socialjustice.nic.in/SchemeList/Send/43?mid=48565");

        addScheme("District Primary Education Programme",
                "Ministry of Human Resource Development",
                "https://archive.india.gov.in/sectors/education/index.php?id=14",
                "12",
                "https://archive.india.gov.in/hindi/sectors/education/index.php?id=14");

        addScheme("Scheme for Construction and Running of Girls’ Hostel",
                "Ministry of Human Resource Development",
                "https://mhrd.gov.in/girls_hostel",
                "13",
                "https://mhrd.gov.in/hi/girls_hostel-hindi");

        addScheme("Mahila Samakhya Programme",
                "Ministry of Human Resource Development",
                "https://mhrd.gov.in/mahila-samakhya-programme",
                "14",
                "https://mhrd.gov.in/hi/mahila-samakhya-programme-hindi");

        addScheme("Technology Information Facilitation Programme (TIFP)",
                "Ministry of Science and Technology",
                "http://www.dsir.gov.in/index.html#files/tpdup/tifp/tifp.html",
                "15",
                "http://www.dsir.gov.in/dsirhindi/#files/tpdup/tddp/tddp.html");

        addScheme("Industrial R&D Promotion Programme (IRDPP)",
                "Ministry of Scientific & Industrial Research",
                "http://www.dsir.gov.in/index.html#files/12plan/bird-crf/irdpp.html",
                "16",
                "http://www.dsir.gov.in/dsirhindi/#files/12plan/bird-crf/irdpp.html");

        addScheme("Technopreneur Promotion Programme (TePP)",
                "Ministry of Scientific & Industrial Research",
                "http://www.dsir.gov.in/index.html#files/tpdup/tepp/tepp_ts.htm",
                "17",
                "http://www.dsir.gov.in/dsirhindi/#files/tpdup/tepp/tepp_ts.htm");

        addScheme("Technology Development & Utilization Programme for Women (TDUPW)",
                "Ministry of Scientific & Industrial Research",
                "http://www.dsir.gov.in/index.html#files/tpdup/tdupw/tdupw.html",
                "18",
                "http://www.dsir.gov.in/dsirhindi/#files/tpdup/tdupw/tdupw.html");

        addScheme("Consultancy Promotion Programme (CPP)",
                "Ministry of Scientific & Industrial Research",
                "http://www.dsir.gov.in/index.html#files/tpdup/cpp/cpp.html",
                "19",
                "http://www.dsir.gov.in/dsirhindi/#files/tpdup/cpp/cpp.html");

        addScheme("Industrial Estate Programme for Small Scale Industries (SSI)",
                "Ministry of Micro Small and Medium Enterprises",
                "http://www.dcmsme.gov.in/schemes/pcgie01x.htm",
                "20",
                "");

        addScheme("All Development Commissioner Enterprise Schemes",
                "Ministry of Micro Small and Medium Enterprises",
                "http://dcmsme.gov.in/scheme_a.html",
                "21",
                "http://laghu-udyog.gov.in/scheme_a.html");

        addScheme("Micro & Small Enterprises - Cluster Development Programme (MSE-CDP)",
                "Ministry of Micro Small and Medium Enterprises",
                "http://www.dcmsme.gov.in/MSE-CDProg.htm",
                "22",
                "");

        addScheme("Excise (Tax) and Small Scale Industries (SSI)",
                "Ministry of Micro Small and Medium Enterprises",
                "http://www.dcmsme.gov.in/policies/central/t-ed.htm",
                "23",
                "");

        addScheme("Marketing Assistance for Micro, Small and Medium Enterprises",
                "Ministry of Micro Small and Medium Enterprises",
                "http://www.dcmsme.gov.in/MarketingAssistance.htm",
                "24",
                "");

        addScheme("Entrepreneurship Development Programmes (EDPs)",
                "Ministry of Micro Small and Medium Enterprises",
                "http://www.dcmsme.gov.in/edpDetail.htm",
                "25",
                "");

        addScheme("Credit Support to Medium and Small Enterprises",
                "Ministry of Micro Small and Medium Enterprises",
                "http://www.dcmsme.gov.in/AccesstoCredit.htm",
                "26",
                "");

        addScheme("Technology Upgrading for Micro, Small, and Medium Enterprises",
                "Ministry of Micro Small and Medium Enterprises",
                "http://www.dcmsme.gov.in/TechnologyUpGradation.htm",
                "27",
                "");

        addScheme("Social Defence Schemes and Programmes",
                "Ministry of Social Justice and Empowerment",
                "http://www.socialjustice.nic.in/SchemeList/index?mid=48565",
                "28",
                "http://www.socialjustice.nic.in/SchemeList/index?mid=48565");

        addScheme("Rashtriya Madhyamik Shiksha Abhiyan",
                "Ministry of Human Resource Development",
                "https://mhrd.gov.in/rmsa_integrated",
                "29",
                "https://mhrd.gov.in/hi/rmsa_integrated-hindi");

        addScheme("Rural Development Schemes and Programmes",
                "Ministry of Rural Development",
                "https://rural.nic.in/scheme-websites",
                "30",
                "https://rural.nic.in/hi/scheme-websites");

        addScheme("Child Development Schemes",
                "Ministry of Women and Child Development",
                "https://wcd.nic.in/schemes-listing/2404",
                "31",
                "https://wcd.nic.in/hi/schemes-listing/2406");

        addScheme("Balika Samridhi Yojana",
                "Ministry of Women and Child Development",
                "http://wcdhry.gov.in/balika_samridhi_yojana.htm",
                "32",
                "");

        // Different titles can share identical URL and HURL values, as this entry does with an
        // earlier one; only the title has to be unique.
        addScheme("Schemes for Care of Older Persons",
                "Ministry of Social Justice and Empowerment",
                "http://www.socialjustice.nic.in/SchemeList/Send/43?mid=48565",
                "33",
                "http://www.socialjustice.nic.in/SchemeList/Send/43?mid=48565");

        addScheme("Jan Shikshan Sansthan Scheme",
                "Other",
                "http://www.nlm.nic.in/jss_nlm.htm",
                "34",
                "");

        addScheme("Welfare Schemes for Central Reserve Police Force Personnel",
                "Other",
                "https://crpf.gov.in/welfare.htm",
                "35",
                "https://crpf.gov.in/welfare-hi.htm");

        addScheme("Indira Awaas Yojana (IAY)",
                "Ministry of Rural Development",
                "https://pmayg.nic.in/netiay/about-us.aspx",
                "50",
                "");

        addScheme("Tax Holiday Scheme",
                "Ministry of Micro Small and Medium Enterprises",
                "http://dcmsme.gov.in/schemes/pcgtx01x.htm",
                "51",
                "");

        // Last seeded entry. The constructor's loadSchemes then reads the inserted rows back into
        // the cached list.
        addScheme("Women Empowerment Schemes",
                "Ministry of Women and Child Development",
                "https://wcd.nic.in/schemes-listing/2405",
                "52",
                "https://wcd.nic.in/hi/schemes-listing/2405");
    }

    // Empty the Schemes table
    private void clearSchemes() {
        // Deletes the rows but keeps the table and its schema, so seedSchemes can insert straight
        // afterwards without recreating it.
        String clearSchemesQuery = "delete from Schemes";
        database.execSQL(clearSchemesQuery);
    }

    /**
     * Returns the cached list itself, not a copy, so callers share it with this object. It does
     * not re-query the table.
     */
    public List<MySchemeRecord> getSchemes() {
        return schemes;
    }

    /**
     * Queries the table afresh on every call instead of filtering the cached list, so the
     * startupOnly limit of 14 does not apply. When allMinistries is true, query is ignored and
     * every row is returned. Otherwise MINISTRY must equal query exactly, case included: after
     * seeding, Ministry of Finance returns four entries, while ministry of finance returns none.
     */
    public List<MySchemeRecord> getSchemesByMinistry(String query, boolean allMinistries) {
        List<MySchemeRecord> ministrySchemes = new ArrayList<>();
        // The value is bound through the ? placeholder, so it is passed as data rather than
        // spliced into the SQL. String.valueOf turns a null query into the text null, which
        // matches no seeded ministry.
        Cursor c = allMinistries ? database.rawQuery("select * from Schemes", null)
                : database.rawQuery("select * from Schemes where MINISTRY=?", new String[]{String.valueOf(query)});
        // Same empty-result handling as loadSchemes: a ministry with no matches gives an empty
        // list, never null.
        c.moveToFirst();
        while (!c.isAfterLast()) {
            String title = c.getString(c.getColumnIndex("TITLE"));
            String ministry = c.getString(c.getColumnIndex("MINISTRY"));
            String url = c.getString(c.getColumnIndex("URL"));
            String id = c.getString(c.getColumnIndex("ID"));
            String hurl = c.getString(c.getColumnIndex("HURL"));
            MySchemeRecord scheme = new MySchemeRecord(title, ministry, url, id, hurl);
            ministrySchemes.add(scheme);
            c.moveToNext();
        }
        c.close();
        // A new list on each call, so changing it affects neither the cached list nor the table.
        return ministrySchemes;
    }
}
