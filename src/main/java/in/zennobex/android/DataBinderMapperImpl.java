package in.zennobex.android;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Maps layouts to data binding classes by giving each bindable layout a small int code. Every code
 * is a private constant in this class, so they only need to be unique and consistent here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes start at 1, not 0. SparseIntArray.get returns 0 for a key it does not hold, so 0 stays
   * free to mean "no entry" and can never be mistaken for this layout.
   */
  private static final int LAYOUT_ACCOUNTCARDGUESTUSERHEADER = 1;

  private static final int LAYOUT_ACCOUNTCARDSIGNINHEADER = 2;

  private static final int LAYOUT_ACCOUNTCARDSIGNOUTHEADER = 3;

  /**
   * Codes run in one unbroken sequence, from 1 up to the last constant, with no gaps and no
   * repeats. A new layout should take the next free number after the highest one. Reusing a number
   * would make two layouts share one lookup value, and nothing here would catch it.
   */
  private static final int LAYOUT_ACCOUNTCARDSFRAGMENT = 4;

  private static final int LAYOUT_ACCOUNTSECTIONLIST = 5;

  private static final int LAYOUT_ACTIVITYADDRESSLISTING = 6;

  private static final int LAYOUT_ACTIVITYBOUTIQUEPRODUCTSLISTING = 7;

  private static final int LAYOUT_ACTIVITYCREDITDETAILS = 8;

  private static final int LAYOUT_ACTIVITYCREDITTRANSFER = 9;

  private static final int LAYOUT_ACTIVITYCUSTOMERINFO = 10;

  private static final int LAYOUT_ACTIVITYFAVORITEBRANDS = 11;

  private static final int LAYOUT_ACTIVITYFEATURECARD = 12;

  private static final int LAYOUT_ACTIVITYHOME = 13;

  private static final int LAYOUT_ACTIVITYHSWEBVIEW = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYMANAGEADDRESS = 16;

  private static final int LAYOUT_ACTIVITYMOMENTDETAIL = 17;

  private static final int LAYOUT_ACTIVITYMYMOMENTS = 18;

  private static final int LAYOUT_ACTIVITYNUDGE = 19;

  private static final int LAYOUT_ACTIVITYONBOARDING = 20;

  private static final int LAYOUT_ACTIVITYORDERCANCEL = 21;

  private static final int LAYOUT_ACTIVITYORDERCONFIRMATION = 22;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 23;

  private static final int LAYOUT_ACTIVITYORDERRETURN = 24;

  private static final int LAYOUT_ACTIVITYORDERRETURNADDRESS = 25;

  private static final int LAYOUT_ACTIVITYORDERRETURNSREFUND = 26;

  private static final int LAYOUT_ACTIVITYORDERTRACKING = 27;

  private static final int LAYOUT_ACTIVITYOTPVERIFICATION = 28;

  private static final int LAYOUT_ACTIVITYPAYMENTSTATE = 29;

  private static final int LAYOUT_ACTIVITYPAYMENTSUCCESS = 30;

  private static final int LAYOUT_ACTIVITYPDP = 31;

  private static final int LAYOUT_ACTIVITYPDPBASELINE = 32;

  private static final int LAYOUT_ACTIVITYPDPNEW = 33;

  private static final int LAYOUT_ACTIVITYPDPVARIANT = 34;

  private static final int LAYOUT_ACTIVITYPLP = 35;

  private static final int LAYOUT_ACTIVITYPROFILEDETAILS = 36;

  private static final int LAYOUT_ACTIVITYPROFILEITEMBASE = 37;

  private static final int LAYOUT_ACTIVITYPROMOS = 38;

  private static final int LAYOUT_ACTIVITYRATINGS = 39;

  private static final int LAYOUT_ACTIVITYRETURNCONFIRMATION = 40;

  private static final int LAYOUT_ACTIVITYRETURNS = 41;

  private static final int LAYOUT_ACTIVITYSPLASH = 42;

  private static final int LAYOUT_ADDRESSVIEW = 43;

  private static final int LAYOUT_BABYNAMESLAYOUT = 44;

  private static final int LAYOUT_BOUTIQUEINFORMATIONHEADER = 45;

  private static final int LAYOUT_BUTTONCOMPONENT = 46;

  private static final int LAYOUT_CAROUSELCOLLECTIONTILE = 47;

  private static final int LAYOUT_CONNECTSECTION = 48;

  private static final int LAYOUT_CONNECTSECTIONITEM = 49;

  private static final int LAYOUT_CONNECTSECTIONLIST = 50;

  private static final int LAYOUT_CUSTOMTILESGRIDWRAPPER = 51;

  private static final int LAYOUT_DELIVEREDPRODUCTSGRID = 52;

  private static final int LAYOUT_DELIVEREDPRODUCTSLAYOUT = 53;

  private static final int LAYOUT_DEPARTMENTPAGEACTIVITY = 54;

  private static final int LAYOUT_DEPARTMENTSEARCHLISTITEM = 55;

  private static final int LAYOUT_DOORSTEPQCDIALOGKNOWMORE = 56;

  private static final int LAYOUT_EDITANDADDCHILD = 57;

  private static final int LAYOUT_EMPTYFAVOURITEBRANDSHEADER = 58;

  private static final int LAYOUT_EXCHANGEADDADDRESSITEMLAYOUT = 59;

  private static final int LAYOUT_EXCHANGEADDRESSITEMLAYOUT = 60;

  private static final int LAYOUT_EXCHANGECONFIRMATIONPRODUCTITEM = 61;

  private static final int LAYOUT_EXCHANGEERRORSCREEN = 62;

  private static final int LAYOUT_EXCHANGEITEMSADDRESSHEADER = 63;

  private static final int LAYOUT_EXCHANGEITEMSQUANTITYHEADER = 64;

  private static final int LAYOUT_EXCHANGEITEMSSUMMARYHEADER = 65;

  private static final int LAYOUT_EXCHANGEPRODUCTITEMIMAGELAYOUT = 66;

  private static final int LAYOUT_EXCHANGEQUANTITYITEMLAYOUT = 67;

  private static final int LAYOUT_EXCHANGEREASONITEMLAYOUT = 68;

  private static final int LAYOUT_EXCHANGESELECTITEMQUANTITYMESSAGEBAR = 69;

  private static final int LAYOUT_EXCHANGESIZEBOTTOMBUTTON = 70;

  private static final int LAYOUT_EXCHANGESIZEITEMLAYOUT = 71;

  private static final int LAYOUT_EXCHANGESUMMARYITEMLAYOUT = 72;

  private static final int LAYOUT_EXCHANGESUMMARYITEMSUBHEADER = 73;

  private static final int LAYOUT_EXCHANGEABLEITEMLAYOUT = 74;

  private static final int LAYOUT_EXCHANGEABLEITEMSHEADER = 75;

  private static final int LAYOUT_EXCHANGEABLEITEMSSIZECHART = 76;

  private static final int LAYOUT_FAVOURITEBRANDSCHILDLAYOUT = 77;

  private static final int LAYOUT_FAVOURITEBRANDSGROUPHEADER = 78;

  private static final int LAYOUT_FORCEUPDATEDIALOGLAYOUT = 79;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 80;

  private static final int LAYOUT_FRAGMENTEMAILLOGIN = 81;

  private static final int LAYOUT_FRAGMENTENTERPINCODE = 82;

  private static final int LAYOUT_FRAGMENTENTERPINCODENEW = 83;

  private static final int LAYOUT_FRAGMENTEXCHANGEADDRESSLISTING = 84;

  private static final int LAYOUT_FRAGMENTEXCHANGECONFIRMATION = 85;

  private static final int LAYOUT_FRAGMENTEXCHANGEITEMQUANITYSELECTION = 86;

  private static final int LAYOUT_FRAGMENTEXCHANGEITEMREASON = 87;

  private static final int LAYOUT_FRAGMENTEXCHANGEITEMSIZESELECTION = 88;

  private static final int LAYOUT_FRAGMENTEXCHANGEITEMSLISTING = 89;

  private static final int LAYOUT_FRAGMENTEXCHANGESUBMITFORM = 90;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 91;

  private static final int LAYOUT_FRAGMENTMOBILELOGIN = 92;

  private static final int LAYOUT_FRAGMENTPDPATTRIBUTELIST = 93;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILS = 94;

  private static final int LAYOUT_FRAGMENTPRODUCTINFO = 95;

  private static final int LAYOUT_FRAGMENTPROFILESETTINGMOBILE = 96;

  private static final int LAYOUT_FRAGMENTPROFILESETTINGNAME = 97;

  private static final int LAYOUT_FRAGMENTPRRERROR = 98;

  private static final int LAYOUT_FRAGMENTRATEPRODUCTS = 99;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 100;

  private static final int LAYOUT_FRAGMENTREGISTER = 101;

  private static final int LAYOUT_FRAGMENTREVIEWPRODUCTS = 102;

  private static final int LAYOUT_FRAGMENTSHOPPINGBAG = 103;

  private static final int LAYOUT_HEADINGCOMPONENT = 104;

  private static final int LAYOUT_ITEMACCOUNTFOOTER = 105;

  private static final int LAYOUT_ITEMACCOUNTLIST = 106;

  private static final int LAYOUT_ITEMADDRESS = 107;

  private static final int LAYOUT_ITEMADDRESSNEW = 108;

  private static final int LAYOUT_ITEMAGEGROUP = 109;

  private static final int LAYOUT_ITEMAGESIZEPICKER = 110;

  private static final int LAYOUT_ITEMAGESIZEPICKERNEW = 111;

  private static final int LAYOUT_ITEMDELIVERYMESSAGE = 112;

  private static final int LAYOUT_ITEMITCAGEGROUP = 113;

  private static final int LAYOUT_ITEMITCGENDER = 114;

  private static final int LAYOUT_ITEMMILESTONE = 115;

  private static final int LAYOUT_ITEMPAGECAROUSEL = 116;

  private static final int LAYOUT_ITEMPLPCONTENT = 117;

  private static final int LAYOUT_ITEMPLPDOORWAYS = 118;

  private static final int LAYOUT_ITEMPLPPRODUCT = 119;

  /**
   * The order follows the constant names alphabetically, not screen flow. For example, the
   * TOPFILTER entries come after TESTIMONIAL and THREEPRODUCT. Inserting a name in the middle
   * means renumbering every code after it. Appending keeps the existing numbers stable.
   */
  private static final int LAYOUT_ITEMPLPRECO = 120;

  /**
   * This is the highest code. The lookup table's initial capacity below is set to this same value,
   * 249, so the two should change together.
   */
  private static final int LAYOUT_ITEMPLPXLTILES = 121;

  private static final int LAYOUT_ITEMRECENTPRODUCT = 122;

  private static final int LAYOUT_ITEMSIZEPICKER = 123;

  private static final int LAYOUT_ITEMSORTINGTILE = 124;

  private static final int LAYOUT_ITEMTIMELOGS = 125;

  private static final int LAYOUT_ITEMVIDEO = 126;

  private static final int LAYOUT_ITEMXLTILECAROUSEL = 127;

  private static final int LAYOUT_LAYOUTBOTTOMBUTTON = 128;

  private static final int LAYOUT_LAYOUTBOTTOMBUTTONBASELINE = 129;

  private static final int LAYOUT_LAYOUTCOACHMARKS = 130;

  private static final int LAYOUT_LAYOUTCOLLECTIONTILE = 131;

  private static final int LAYOUT_LAYOUTCOLLECTIONSCAROUSEL = 132;

  private static final int LAYOUT_LAYOUTHEROCAROUSEL = 133;

  private static final int LAYOUT_LAYOUTHEROCAROUSELCONTAINER = 134;

  private static final int LAYOUT_LAYOUTNPSRATINGS = 135;

  private static final int LAYOUT_LAYOUTPAGECAROUSEL = 136;

  private static final int LAYOUT_LAYOUTPAGECAROUSELCONTAINER = 137;

  private static final int LAYOUT_LAYOUTPLPCOLLECTIONS = 138;

  private static final int LAYOUT_LAYOUTRECENTLYSELECTED = 139;

  private static final int LAYOUT_LAYOUTRFYCCAROUSEL = 140;

  private static final int LAYOUT_LAYOUTSHOPBYTILE = 141;

  private static final int LAYOUT_LAYOUTSORTBARVIEW = 142;

  private static final int LAYOUT_LAYOUTSUPPORTSECTION = 143;

  private static final int LAYOUT_LAYOUTTHANKSCREEN = 144;

  private static final int LAYOUT_LAYOUTXLTILECAROUSEL = 145;

  private static final int LAYOUT_LISTROWPDPGRID = 146;

  private static final int LAYOUT_LISTROWPLPGRID = 147;

  private static final int LAYOUT_LISTVIEW = 148;

  private static final int LAYOUT_MESSAGEBARLAYOUT = 149;

  private static final int LAYOUT_MESSAGEBARORDERSLISTING = 150;

  private static final int LAYOUT_MESSAGELAYOUT = 151;

  private static final int LAYOUT_MOMENTCUSTOMERITEM = 152;

  private static final int LAYOUT_MOMENTCUSTOMERLIKEACTIVITY = 153;

  private static final int LAYOUT_MOMENTDETAILKIDCAPSULE = 154;

  private static final int LAYOUT_MOMENTDETAILSIMAGELAYOUT = 155;

  private static final int LAYOUT_MOMENTDETAILSLIKESHARELAYOUT = 156;

  private static final int LAYOUT_MOMENTDETAILSSALEPRODUCTITEMS = 157;

  private static final int LAYOUT_MOMENTFRAGMENT = 158;

  private static final int LAYOUT_MOMENTPENDINGREJECTEDLAYOUT = 159;

  private static final int LAYOUT_MOMENTPHOTODETAILSLAYOUT = 160;

  private static final int LAYOUT_MOMENTREPORTACTIVITY = 161;

  private static final int LAYOUT_MOMENTUPLOADLAYOUT = 162;

  private static final int LAYOUT_MOMENTUPLOADEDBYPOPUP = 163;

  private static final int LAYOUT_MOMENTUPLOADERDETAILSLAYOUT = 164;

  private static final int LAYOUT_MOMENTSDESCRIPTIONLAYOUT = 165;

  private static final int LAYOUT_MOMENTSDETAILSSHOPTHELOOK = 166;

  private static final int LAYOUT_MOMENTSNODELIVEREDPRODUCTSLAYOUT = 167;

  private static final int LAYOUT_MYKID = 168;

  private static final int LAYOUT_MYKIDITEM = 169;

  private static final int LAYOUT_NOTIFICATIONNUDGEDIALOGLAYOUT = 170;

  private static final int LAYOUT_OFFERLISTINGITEM = 171;

  private static final int LAYOUT_ORDERCANCELFOOTER = 172;

  private static final int LAYOUT_ORDERCANCELHEADER = 173;

  private static final int LAYOUT_ORDERCANCELLISTITEM = 174;

  private static final int LAYOUT_ORDERCANCELREASONSLISTITEM = 175;

  private static final int LAYOUT_ORDERRETURNADDNEWADDRESSHEADER = 176;

  private static final int LAYOUT_ORDERRETURNADDNEWADRESS = 177;

  private static final int LAYOUT_ORDERRETURNCOURIERHEADER = 178;

  private static final int LAYOUT_ORDERRETURNCOURIERITEM = 179;

  private static final int LAYOUT_ORDERRETURNLISTITEM = 180;

  private static final int LAYOUT_ORDERRETURNSAVENEWADDRESS = 181;

  private static final int LAYOUT_ORDERRETURNSELECTANOTHERADDRESS = 182;

  private static final int LAYOUT_ORDERRETURNSHIPMENTADDRESSITEM = 183;

  private static final int LAYOUT_ORDERTRACKINGMILESTONEFOOTER = 184;

  private static final int LAYOUT_ORDERTRACKINGMILESTONEHEADER = 185;

  private static final int LAYOUT_OTHERITEMSHIPMENT = 186;

  private static final int LAYOUT_PAYMENTPROCESSINGFRAGMENT = 187;

  private static final int LAYOUT_PAYMENTSUMMARYITEMLAYOUT = 188;

  private static final int LAYOUT_PDPCOLLECTIONCOLLAPSEITEM = 189;

  private static final int LAYOUT_PDPCOLLECTIONITEM = 190;

  private static final int LAYOUT_PDPCOLLECTIONSCOLLAPSESCENE = 191;

  private static final int LAYOUT_PDPCOLLECTIONSEXPANDSCENE = 192;

  private static final int LAYOUT_PDPFOOTERCONTENTLAYOUT = 193;

  private static final int LAYOUT_PDPFOOTERMOVETOTOP = 194;

  private static final int LAYOUT_PDPFOOTERPLP = 195;

  private static final int LAYOUT_PDPFOOTERTABLAYOUT = 196;

  private static final int LAYOUT_PDPPOPLAYOUT = 197;

  private static final int LAYOUT_PHOTOUPLOADLAYOUT = 198;

  private static final int LAYOUT_PLPFLOATINGFILTERLAYOUT = 199;

  private static final int LAYOUT_PLPGRIDLEFT = 200;

  private static final int LAYOUT_PLPGRIDRIGHT = 201;

  private static final int LAYOUT_PLPITEMVIEWMORECOLLECTIONS = 202;

  private static final int LAYOUT_PLPLEFTPRICELAYOUT = 203;

  private static final int LAYOUT_PLPPRICELAYOUT = 204;

  private static final int LAYOUT_PLPPROMOMESSAGEBAR = 205;

  private static final int LAYOUT_PLPRECOMMENDEDITEMROWLAYOUT = 206;

  private static final int LAYOUT_PLPRIGHTPRICELAYOUT = 207;

  private static final int LAYOUT_PLPSORTVIEWCONTAINER = 208;

  private static final int LAYOUT_PLPVIEWMOREBANNER = 209;

  private static final int LAYOUT_PRODUCTCAROUSELITEM = 210;

  private static final int LAYOUT_PRODUCTITEMCOMPONENT = 211;

  private static final int LAYOUT_PRRBOTTOMBUTTON = 212;

  private static final int LAYOUT_PRRFEEDBACKSECTION = 213;

  private static final int LAYOUT_PRRHEADER = 214;

  private static final int LAYOUT_PRRPRODUCTIMAGE = 215;

  private static final int LAYOUT_PRRQUESTIONSECTION = 216;

  private static final int LAYOUT_PRRRATINGSTAR = 217;

  private static final int LAYOUT_PRRTHANKYOU = 218;

  private static final int LAYOUT_RATESHOPPINGEXPERIENCEFRAGMENT = 219;

  private static final int LAYOUT_RETURNOPTIONS = 220;

  private static final int LAYOUT_RETURNOPTIONSQTYITEM = 221;

  private static final int LAYOUT_RETURNREASONITEM = 222;

  private static final int LAYOUT_RETURNREFUNDCREDITBREAKUPITEM = 223;

  private static final int LAYOUT_RETURNREFUNDCREDITHEADERITEM = 224;

  private static final int LAYOUT_RETURNREFUNDCREDITINFO = 225;

  private static final int LAYOUT_RETURNSTEPITEM = 226;

  private static final int LAYOUT_RETURNABLEITEMPOLICY = 227;

  private static final int LAYOUT_RETURNABLEITEMSLISTVIEWHEADER = 228;

  private static final int LAYOUT_REVIEWGUESTCHECKOUT = 229;

  private static final int LAYOUT_SEARCHACTIVITY = 230;

  private static final int LAYOUT_SELECTRETURNABLEITEMLAYOUT = 231;

  private static final int LAYOUT_SELECTSHIPMENTADDRESSHEADER = 232;

  private static final int LAYOUT_SHIPMENTCHILDITEMLAYOUT = 233;

  private static final int LAYOUT_SHIPMENTGROUPITEMLAYOUT = 234;

  private static final int LAYOUT_SHOPBYBOTTOMSHEET = 235;

  private static final int LAYOUT_SHOPTHELOOKLAYOUTITEMS = 236;

  private static final int LAYOUT_SIZECHARTITEM = 237;

  private static final int LAYOUT_SMARTFILTERLAYOUT = 238;

  private static final int LAYOUT_SORTINGVIEW = 239;

  private static final int LAYOUT_STOREDCARDSITEM = 240;

  private static final int LAYOUT_STOREDCARDSLAYOUT = 241;

  private static final int LAYOUT_TABCOMPONENT = 242;

  private static final int LAYOUT_TABBEDCUSTOMTILES = 243;

  private static final int LAYOUT_TESTIMONIALITEM = 244;

  private static final int LAYOUT_TESTIMONIALVIEW = 245;

  private static final int LAYOUT_THREEPRODUCTCOMPONENT = 246;

  private static final int LAYOUT_TOPFILTERBAR = 247;

  private static final int LAYOUT_TOPFILTERITEMVIEW = 248;

  private static final int LAYOUT_TWOPRODUCTCOMPONENT = 249;

  /**
   * The initial capacity, 249, equals the number of LAYOUT_ constants above, so the table can hold
   * one entry per layout without resizing. If the capacity is lower than the number of entries,
   * SparseIntArray grows its backing arrays when needed, so a mismatch costs extra copying but
   * does not break anything. The table is static and final, so one instance is shared by every
   * mapper in the process.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(249);

}
