/*
 * Turns one message's metadata table into typed fields and nested card objects, and can write them
 * back into a table for display by toString. The constructor reads each key. The nested
 * "input_card", "display_card", "card_data" and "handoff_config" tables become instances of the
 * inner classes. getMessageType chooses a numeric message type from whichever card is present, and
 * InputValidation checks user text against the format held in a display card's "validate" table.
 * The inner classes are non-static, so each needs an enclosing instance, and the constructor
 * supplies one when it builds them.
 */
package com.zoho.livechat.android.models;

import a1.g2_2;

import ac.k_2;

import android.util.Patterns;

import bo.j0_2;

import boofcv.alg.color.a_2;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.regex.Pattern;

public class SalesIQMessageMeta{
  private InputCard inputCard;
  private DisplayCard displayCard;
  private CardData cardData;
  private ArrayList suggestions;
  private ArrayList campaign_suggestions;
  private boolean hand_off;
  /**
   * Filled from the "typing_delay" key, and written back under that same key by toHashtable.
   */
  private int message_delay;
  private HandoffConfig handoffConfig;
  private boolean form_msg;
  private boolean skippable;
  private boolean hide_input;
  private String resource_type;
  private String resourceID;
  private String resourceTitle;
  private Hashtable creator;
  private Hashtable last_modifier;
  private String action, behaviour;
  private boolean allow_typing;
  private Hashtable operation_user;
  private long created_time, last_modified_time;
  /**
   * Most keys are read only when present, so a missing key leaves the field at its Java default
   * (null, false or 0). Each cast expects the exact runtime type: a "hand_off" value that is not a
   * Boolean object, or an "input_card" value that is not a Hashtable, throws ClassCastException.
   * Hashtable cannot hold null values, so a key that passes containsKey never unboxes null.
   */
  public SalesIQMessageMeta(Hashtable table)
  {
    if(table.containsKey("input_card"))
    this.inputCard = new InputCard((Hashtable)table.get("input_card"));
    
    if(table.containsKey("display_card"))
    this.displayCard = new DisplayCard((Hashtable)table.get("display_card"));
  
    // No containsKey guard is needed here: Hashtable.get returns null for a missing key, which
    // leaves the list null.
    this.suggestions = (ArrayList)table.get("suggestions");
    
    if(table.containsKey("hand_off"))
    this.hand_off = (Boolean)table.get("hand_off");
  
    if(table.containsKey("handoff_config"))
      this.handoffConfig = new HandoffConfig((Hashtable)table.get("handoff_config"));
  
    // The instanceof test keeps cardData null both when the key is missing and when its value is
    // not a table, instead of throwing on the cast.
    if(table.get("card_data") instanceof Hashtable)
      this.cardData = new CardData((Hashtable)table.get("card_data"));
  
    this.message_delay = g2_2.f("typing_delay", table);
  
    if(table.containsKey("skippable"))
    this.skippable = (Boolean)table.get("skippable");
  
    this.form_msg = j0_2.x(table.get("form_msg"));
  
    if(table.containsKey("action"))
      this.action = (String) table.get("action");
  
    this.campaign_suggestions = (ArrayList) table.get("campaign_suggestions");
  
    this.hide_input = j0_2.x(table.get("hide_input"));
    
    if(table.containsKey("resource_type"))
    this.resource_type = j0_2.o0(table.get("resource_type"));
  
    if(table.containsKey("creator"))
      this.creator = (Hashtable) table.get("creator");
  
    if(table.containsKey("last_modifier"))
      this.last_modifier = (Hashtable) table.get("last_modifier");
    
    // The payload's plain "title" and "id" keys fill the resource fields; toHashtable writes them
    // back under the same plain keys.
    if(table.containsKey("title"))
      this.resourceTitle = j0_2.o0(table.get("title"));
    
    if(table.containsKey("id"))
      this.resourceID = j0_2.o0(table.get("id"));
  
    if(table.containsKey("behaviour"))
      this.behaviour = j0_2.o0(table.get("behaviour"));
  
    if(table.containsKey("operation_user"))
      this.operation_user = (Hashtable) table.get("operation_user");
    
    if(table.containsKey("last_modified_time"))
      this.last_modified_time = a_2.f("last_modified_time", table);
    
    if(table.containsKey("created_time"))
      this.created_time = a_2.f("created_time", table);
  
    if(table.containsKey("allow_typing"))
      this.allow_typing = j0_2.x(table.get("allow_typing"));
  }
  
  /**
   * Writes back the keys the constructor reads, with nested objects reduced to their own tables.
   * Each nullable field is skipped when null because Hashtable.put throws NullPointerException on
   * a null value. Primitives are always written, autoboxed, so a round trip adds "hand_off",
   * "typing_delay" and the other flags even when the source table lacked them.
   */
  private Hashtable toHashtable()
  {
    Hashtable props = new Hashtable();
    if(inputCard != null)
    props.put("input_card", inputCard.toHashtable());
    if(displayCard != null)
    props.put("display_card", displayCard.toHashtable());
    if(cardData != null)
    props.put("card_data", cardData.toHashtable());
    if(suggestions != null)
    props.put("suggestions",suggestions);
    if(handoffConfig != null)
    props.put("handoff_config", handoffConfig.toHashtable());
    if(action != null)
      props.put("action", action);
    // Written without a guard: the field is primitive and cannot be null.
    props.put("hand_off",hand_off);
    props.put("typing_delay",message_delay);
    props.put("skippable", skippable);
    props.put("form_msg", form_msg);
    if(campaign_suggestions != null)
      props.put("campaign_suggestions", campaign_suggestions);
    props.put("hide_input", hide_input);
    if(resource_type != null)
      props.put("resource_type", resource_type);
    if(resourceID != null)
      props.put("id", resourceID);
    if(resourceTitle != null)
      props.put("title", resourceTitle);
    if(creator != null)
      props.put("creator",creator);
    if(last_modifier != null)
      props.put("last_modifier",last_modifier);
    if(behaviour != null)
      props.put("behaviour",behaviour);
    props.put("allow_typing", allow_typing);
    if(operation_user != null)
      props.put("operation_user",operation_user);
    // Times are written even when zero, so a table rebuilt from an object parsed without them
    // carries 0 for both.
    props.put("created_time",created_time);
    props.put("last_modified_time",last_modified_time);
    return props;
  }
  
  /**
   * The branches are exclusive and take priority in this order: an input card with a non-null
   * type, then a display card, then card data, then resource_type. If the chosen branch matches no
   * known string, the caller's value comes back unchanged, and the later branches are not tried.
   * For example, an input card of type "text" returns the argument even when a display card is
   * also present. An input card whose type is null falls through to the display card.
   */
  public int getMessageType(int messageType) {
    if(inputCard != null && inputCard.getType() != null) {
      // Input card types are compared ignoring case, so "Email" and "EMAIL" both give 28.
      if("select".equalsIgnoreCase(inputCard.getType())) {
        messageType = 9;
      } else if("multiple-select".equalsIgnoreCase(inputCard.getType())) {
        messageType = 13;
      } else if("happiness-rating".equalsIgnoreCase(inputCard.getType())) {
        messageType = 11;
      } else if("like".equalsIgnoreCase(inputCard.getType())) {
        messageType = 12;
      } else if("calendar".equalsIgnoreCase(inputCard.getType())) {
        messageType = 14;
      } else if("timeslots".equalsIgnoreCase(inputCard.getType())) {
        messageType = 17;
      } else if("date-timeslots".equalsIgnoreCase(inputCard.getType())) {
        messageType = 18;
      } else if("range-calendar".equalsIgnoreCase(inputCard.getType())) {
        messageType = 16;
      } else if("slider".equalsIgnoreCase(inputCard.getType())) {
        messageType = 20;
      } else if("range-slider".equalsIgnoreCase(inputCard.getType())) {
        messageType = 21;
      } else if("star-rating".equalsIgnoreCase(inputCard.getType())) {
        messageType = 15;
      } else if("location".equalsIgnoreCase(inputCard.getType())) {
        messageType = 19;
      } else if("name".equalsIgnoreCase(inputCard.getType())) {
        messageType = 27;
      } else if("email".equalsIgnoreCase(inputCard.getType())) {
        messageType = 28;
      } else if("tel".equalsIgnoreCase(inputCard.getType())) {
        messageType = 29;
      } else if("url".equalsIgnoreCase(inputCard.getType())) {
        messageType = 30;
      } else if("drop-down".equalsIgnoreCase(inputCard.getType())) {
        messageType = 34;
      } else if("password".equalsIgnoreCase(inputCard.getType())) {
        messageType = 36;
      }
    } else if(displayCard != null) {
      // A display card without a type but with an image counts as an image message, with the same
      // 8 the "images" type gives.
      if(displayCard.getType() != null) {
        if("links".equalsIgnoreCase(displayCard.getType())) {
          messageType = 10;
        } else if("articles".equalsIgnoreCase(displayCard.getType())) {
          messageType = 22;
        } else if("images".equalsIgnoreCase(displayCard.getType())) {
          messageType = 8;
        } else if("single-product".equalsIgnoreCase(displayCard.getType())) {
          messageType = 32;
        } else if("multiple-product".equalsIgnoreCase(displayCard.getType())) {
          messageType = 33;
        } else if("suggestions".equalsIgnoreCase(displayCard.getType())) {
          messageType = 35;
        } else if("video".equalsIgnoreCase(displayCard.getType())) {
          messageType = 39;
        }
      } else if(displayCard.getImage() != null) {
        messageType = 8;
      }
    } else if(cardData != null) {
      // Card data type may be null when the payload had no "type"; equals is case-sensitive,
      // unlike the card checks above.
      if("location".equals(cardData.getType())) {
        messageType = 24;
      }
    } else if(resource_type != null){
      messageType = 37;
    }
    return messageType;
  }
  
  public int getMessageDelay()
  {
    return message_delay;
  }
  
  public boolean isHandOff()
  {
    return hand_off;
  }
  
  public HandoffConfig getHandoffConfig()
  {
    return handoffConfig;
  }
  
  public InputCard getInputCard()
  {
    return inputCard;
  }
  
  public DisplayCard getDisplayCard()
  {
    return displayCard;
  }
  
  public CardData getCardData()
  {
    return cardData;
  }
  
  public ArrayList getSuggestions()
  {
    return suggestions;
  }
  
  public ArrayList getCampaignSuggestions()
  {
    return campaign_suggestions;
  }
  
  public boolean isFormMsg()
  {
    return form_msg;
  }
  
  public boolean isHideInput()
  {
    return hide_input;
  }
  
  public boolean isSkippable()
  {
    return skippable;
  }
  
  public String getResourceType()
  {
    return resource_type;
  }
  
  public String getResourceID()
  {
    return resourceID;
  }
  
  public String getResourceTitle()
  {
    return resourceTitle;
  }
  
  public Hashtable getCreator()
  {
    return creator;
  }

  public Hashtable getLastModifier(){
  return last_modifier;
  }

  public long getLastModifiedTime(){
  return last_modified_time;
  }

  public long getCreatedTime() {
  return created_time;
  }

  public Hashtable getOperationUser() {
  return operation_user;
  }

  public String getAction() {
  return action;
  }

  public String getBehaviour() {
  return behaviour;
  }

  public boolean isTypingAllowed() {
  return allow_typing;
  }
  
  /**
   * Passes the table built by toHashtable to a helper, so the text shows only the keys that
   * toHashtable writes.
   */
  @Override
  public String toString() {
    return k_2.b0(this.toHashtable());
  }
  
  /**
   * Built from a display card's "validate" table, with the "format" and "error" values taken by
   * cast. Either value stays null when its key is missing.
   */
  public class InputValidation
  {
    private String format;
    private String error;
    public InputValidation(Hashtable hashtable)
    {
      this.format = (String)hashtable.get("format");
      this.error = (String)hashtable.get("error");
    }
    
    private Hashtable toHashtable()
    {
      Hashtable props = new Hashtable();
      if(format != null)
        props.put("format",format);
      if(error != null)
      props.put("error",error);
      return props;
    }
    public String getError()
    {
      return error;
    }
    
    public String getFormat()
    {
      return format;
    }
    
    /**
     * Format names are compared case-sensitively with equals. The named formats "email",
     * "phoneno", "number" and "website" test the trimmed input, and "name" accepts any input. Any
     * other format is tried against two range patterns, and a format that matches neither also
     * accepts the input.
     */
    public boolean validate(String input)
    {
      if(format.equals("name"))
      {
        boolean isAlphaNumeric = true;
        return isAlphaNumeric;
      }
      else if(format.equals("email"))
      {
        // Uses Android's built-in email pattern; matches() requires the whole trimmed string to
        // fit it.
        return Patterns.EMAIL_ADDRESS.matcher(input.trim()).matches();
      }
      else if(format.equals("phoneno"))
      {
        // Accepts either an optional 1 to 3 digit prefix (with an optional plus) followed by 3, 3
        // and then 4 or 5 digits, split by dashes, dots, spaces or brackets and with an optional "
        // x" extension, or a bare run of 8 to 11 digits. For example, "+1 555-123-4567" and
        // "12345678" both match.
        return Pattern.compile("((?:\\+?\\d{1,3}[-. ]*)?(?:[(]?\\d{3}[-. )]*\\d{3}[-. ]*\\d{4,5}(?: *x\\d+)?|\\d{8,11}))").matcher(input.trim()).matches();
      }
      else if(format.equals("number"))
      {
        try
        {
          // Any string Double.parseDouble accepts counts as a number, including "1e3", "-0.5",
          // "NaN" and "Infinity"; only NumberFormatException means a failure.
          Double.parseDouble(input.trim());
        }
        catch(NumberFormatException e)
        {
          return false;
        }
        return true;
      }
      else if(format.equals("website"))
      {
        return Patterns.WEB_URL.matcher(input.trim()).matches();
      }
      else
      {
        // numeric input whose length must lie in the range given by the format
        bo.k_2 mat;
        mat = new bo.k_2(bo.k_2.b);
        mat.a = bo.k_2.b.matcher(format);
        if(mat.a.matches())
        {
          // Without a dash in the captured range, min stays 0 and only the upper bound is taken
          // from the range.
          int min= 0, max;
          String range = mat.a.group(1);
          if(range.contains("-"))
          {
            // For example, a captured range "4-6" splits into "4" and "6". If those give 4 and 6,
            // an input "12345" (length 5) passes, and "1234567" (length 7) fails.
            String [] arr = range.split("-");
            min = j0_2.T(arr[0].trim());
            max = j0_2.T(arr[1].trim());
          }
          else
            max = j0_2.T(range);
    
          try
          {
            // This is parsed untrimmed, unlike the named formats, and the length test below also
            // counts any surrounding spaces.
            Double.parseDouble(input);
          }
          catch(NumberFormatException e)
          {
            return false;
          }
    
          // Both bounds are inclusive, and the length is counted in characters, not as the numeric
          // value.
          return !(input.length() < min || input.length() > max);
        }
    
        // any input whose length must lie in the range given by the format
        mat = new bo.k_2(bo.k_2.c);
        mat.a = bo.k_2.c.matcher(format);
        if(mat.a.matches())
        {
          int min= 0, max;
          String range = mat.a.group(1);
          if(range.contains("-"))
          {
            String [] arr = range.split("-");
            min = j0_2.T(arr[0].trim());
            max = j0_2.T(arr[1].trim());
          }
          else
            max = j0_2.T(range);
    
    
          // Same inclusive length test as the numeric case above, but with no parse, so any
          // characters pass.
          return !(input.length() < min || input.length() > max);
        }
        // Neither range pattern matched, so an unrecognised format accepts any input.
        return true;
      }
    }
  }
  
  /**
   * Holds the "text" and "ack" strings of a hand-off. Both are null-safe on the way out, since
   * toHashtable writes only the ones that are set.
   */
  public class HandoffConfig
  {
    private String text;
    private String ack;
    public HandoffConfig(Hashtable hashtable)
    {
      this.text = j0_2.o0(hashtable.get("text"));
      this.ack = j0_2.o0(hashtable.get("ack"));
    }
    
    private Hashtable toHashtable()
    {
      Hashtable props = new Hashtable();
      if(text != null)
        props.put("text",text);
      if(ack != null)
        props.put("ack",ack);
      return props;
    }

    public String getAck() {
      return ack;
    }

    public String getText() {
      return text;
    }
  }

  /**
   * Keeps the card type as a string and the "value" entry as a raw Object that is passed through
   * unchanged. getMessageType compares this type case-sensitively with "location".
   */
  public class CardData {
    private String type;
    private Object value;
    public CardData(Hashtable t){
      this.type = j0_2.o0(t.get("type"));
      this.value = t.get("value");
    }

    private Hashtable toHashtable()
    {
      Hashtable props = new Hashtable();
      if(type != null)
        props.put("type",type);
      if(value != null)
        props.put("value",value);
      return props;

    }

    public Object getValue() {
      return value;
    }

    public String getType(){
      return type;
    }
  }

  /**
   * Display-only card parsed from "display_card". Which product fields are read depends on the
   * card's type, so the same table can yield different getters' results for different types.
   */
  public class DisplayCard
  {
    private String image;
    private String type;
    private String description;
    private String title;
    private String subTitle;
    private ArrayList links;
    private ArrayList articles;
    private ArrayList elements;
    private InputValidation validate;
    private ArrayList actions;
    private ArrayList phrases;
    private String imagePosition;
    private String url;
    private boolean hide_label;
    private Hashtable link_info;
    public DisplayCard(Hashtable hashtable)
    {
      this.image = (String)hashtable.get("image");
      this.imagePosition = (String)hashtable.get("image_position");
      this.type = (String)hashtable.get("type");
      this.links = (ArrayList)hashtable.get("links");
      this.description = (String)hashtable.get("description");
      this.articles = (ArrayList)hashtable.get("articles");

      // A "validate" entry must be a Hashtable; it becomes the InputValidation that checks typed
      // input for this card.
      if(hashtable.containsKey("validate"))
        this.validate = new InputValidation((Hashtable)hashtable.get("validate"));

      this.hide_label = j0_2.x(hashtable.get("hide_label"));
      
      // Title, subtitle and elements are read only for "single-product" cards, compared ignoring
      // case. For every other type they stay null even when the table has them.
      if(this.type != null && this.type.equalsIgnoreCase("single-product")) {
        this.title = (String)hashtable.get("title");
        this.subTitle = (String)hashtable.get("subtitle");
        this.elements = (ArrayList) hashtable.get("elements");
        this.actions = (ArrayList) hashtable.get("actions");
      }
      
      // Product lists are kept for "multiple-product" cards too, but title and subtitle are not.
      if(this.type != null && this.type.equalsIgnoreCase("multiple-product")) {
        this.elements = (ArrayList) hashtable.get("elements");
      }
      
      // Actions are taken for every card type, not only single-product ones.
      this.actions = (ArrayList) hashtable.get("actions");
      
      if(hashtable.containsKey("phrases")) {
        this.phrases = (ArrayList) hashtable.get("phrases");
      }
  
      if(hashtable.containsKey("url")) {
        this.url = j0_2.o0(hashtable.get("url"));
      }
      
      if(hashtable.containsKey("link_info"))
        this.link_info = (Hashtable) hashtable.get("link_info");
    
    }
    
    /**
     * Public, unlike the outer table builder, and it omits null fields for the same Hashtable
     * reason. hide_label is always written.
     */
    public Hashtable toHashtable()
    {
      Hashtable props = new Hashtable();
      if(image != null)
      props.put("image",image);
      if(imagePosition != null)
        props.put("image_position",imagePosition);
      if(type != null)
      props.put("type",type);
      if(links != null)
      props.put("links",links);
      if(description != null)
      props.put("description",description);
      if(articles != null)
      props.put("articles",articles);
      if(validate != null)
      props.put("validate", validate.toHashtable());
      props.put("hide_label", hide_label);

      if(title != null)
        props.put("title", title);
      
      if(subTitle != null)
        props.put("subtitle", subTitle);
    
      if(elements != null)
        props.put("elements", elements);
    
      if(actions != null)
        props.put("actions", actions);
  
      if(phrases !=null)
        props.put("phrases",phrases);

      if(url != null)
        props.put("url",url);

      if(link_info != null)
        props.put("link_info", link_info);
      
      return props;
    }
  
    public String getDescription()
    {
      return description;
    }
  
    public String getImage()
    {
      return image;
    }
  
    public String getImagePosition()
    {
      return imagePosition;
    }
  
    public ArrayList getLinks()
    {
      return links;
    }
  
    public ArrayList getArticles()
    {
      return articles;
    }
  
    public String getType()
    {
      return type;
    }
  
    public InputValidation getValidate()
    {
      return validate;
    }
  
    public boolean isHideLabel()
    {
      return hide_label;
    }
    
    public String getTitle() {
      return title;
    }
  
    public String getSubTitle() {
      return subTitle;
    }
  
    public ArrayList getElements() {
      return elements;
    }
  
    public ArrayList getActions() {
      return actions;
    }
  
    public ArrayList getPhrases(){
      return phrases;
    }

    public String getURL(){
      return url;
    }
  
    public Hashtable getLinkInfo() {
      return link_info;
    }
    
  }
  

  /**
   * Input card parsed from "input_card". Its type string drives getMessageType, and the remaining
   * fields hold the options, bounds, slots and labels for that input. Only multiple and
   * selectLabel can change after construction.
   */
  public class InputCard
  {
    private String type;
    private ArrayList options;
    private int level;
    private int max_selection;
    private int min_selection;
    private boolean time;
    private boolean tz;
    private String from;
    private String to;
    private String format;
    private String timeformat;
    private String label;
    private String radius;
    private String latitude;
    private String longitude;
    private ArrayList timeSlots;
    private Hashtable dateSlots;
    private ArrayList values;
    private String placeholder;
    private ArrayList error;
    private String value;
    /**
     * Defaults to false and is replaced only when the "multiple" key is present.
     */
    private boolean multiple = false;
    private String selectLabel;
    public InputCard(Hashtable hashtable)
    {
      this.type = (String)hashtable.get("type");
      this.options = (ArrayList)hashtable.get("options");

      // These three keys must hold Integer objects. Any other numeric type, such as Long, throws
      // ClassCastException.
      if(hashtable.containsKey("level"))
        this.level = (Integer) hashtable.get("level");

      if(hashtable.containsKey("max_selection"))
        this.max_selection = (Integer)hashtable.get("max_selection");

      if(hashtable.containsKey("min_selection"))
        this.min_selection = (Integer)hashtable.get("min_selection");

      if(hashtable.containsKey("time"))
        this.time = (Boolean)hashtable.get("time");

      if(hashtable.containsKey("tz"))
        this.tz = j0_2.x(hashtable.get("tz"));

      this.to = (String)hashtable.get("to");
      this.from = (String)hashtable.get("from");
      this.format = (String)hashtable.get("format");
      this.timeformat = (String)hashtable.get("timeformat");
      // "slots" can take one of two shapes. A list becomes time slots and a table becomes date
      // slots, so at most one of the two fields is set, and a value of any other type leaves both
      // null.
      Object obj = hashtable.get("slots");
      
      if(obj instanceof ArrayList) {
        this.timeSlots = (ArrayList)obj;
      } else if(obj instanceof Hashtable){
        this.dateSlots = (Hashtable)obj;
      }
      
      this.values = (ArrayList)hashtable.get("values");
      this.label = (String)hashtable.get("label");
      this.radius = (String)hashtable.get("radius");
      this.latitude = (String)hashtable.get("lat");
      this.longitude = (String)hashtable.get("lng");
      this.placeholder = (String)hashtable.get("placeholder");
      this.error=(ArrayList) hashtable.get("error");
      this.value = (String)hashtable.get("value");

      if(hashtable.containsKey("multiple"))
        this.multiple = (Boolean)hashtable.get("multiple");
  
      if(hashtable.containsKey("select_label"))
        this.selectLabel = (String)hashtable.get("select_label");
    }
    
    public Hashtable toHashtable()
    {
      Hashtable props = new Hashtable();
      if(type != null)
      props.put("type",type);
      if(options != null)
      props.put("options",options);
      // Zero counts the bounds as unset, so a card parsed with an explicit 0 comes back without
      // that key. Reading it again still gives 0.
      if(level != 0)
      props.put("level",level);
      if(max_selection != 0)
      props.put("max_selection",max_selection);
      if(min_selection != 0)
      props.put("min_selection",min_selection);
      props.put("time",time);
      props.put("tz",tz);
      if(from != null)
      props.put("from",from);
      if(to != null)
      props.put("to",to);
      if(format != null)
      props.put("format",format);
      if(timeformat != null)
      props.put("timeformat",timeformat);
      // Both fields write to "slots". The constructor sets at most one of them, so only one value
      // reaches the key.
      if(timeSlots != null)
      props.put("slots",timeSlots);
      if(dateSlots != null)
      props.put("slots",dateSlots);
      if(values != null)
      props.put("values",values);
      if(label != null)
      props.put("label",label);
      if(radius != null)
      props.put("radius",radius);
      if(latitude != null)
      props.put("lat",latitude);
      if(longitude != null)
      props.put("lng",longitude);
      if(placeholder != null)
      props.put("placeholder",placeholder);
      if(error != null)
      props.put("error", error);
      if(value != null)
        props.put("value", value);
      // Always written, so a rebuilt table carries "multiple" even when the source table had no
      // such key.
      props.put("multiple", multiple);
      if(selectLabel!=null)
        props.put("select_label", selectLabel);
      return props;
    }
  
    public String getType()
    {
      return type;
    }
  
    public ArrayList getOptions()
    {
      return options;
    }
    
    public boolean isTz() {
      return this.tz;
    }
    
    public String getFormat()
    {
      return format;
    }
    
    public String getTo()
    {
      return to;
    }
    
    public String getFrom()
    {
      return from;
    }
    
    public boolean isTime()
    {
      return time;
    }
    
    public ArrayList getValues()
    {
      return values;
    }
    
    public String getLabel()
    {
      return label;
    }
    
    public String getRadius()
    {
      return radius;
    }
    
    public String getLatitude()
    {
      return latitude;
    }
    
    public String getLongitude()
    {
      return longitude;
    }
    
    public String getTimeformat()
    {
      return timeformat;
    }

    public ArrayList getTimeSlots()
    {
      return timeSlots;
    }

    public Hashtable getDateSlots() {
      return dateSlots;
    }

    public int getLevel() {
      return level;
    }

    public int getMaxSelection() {
      return max_selection;
    }

    public int getMinSelection() {
      return min_selection;
    }

    public String getPlaceholder() {
      return placeholder;
    }
    public ArrayList getError(){
      return error;
    }

    public String getValue() {
      return value;
    }
    public boolean isMultiple() {
      return multiple;
    }
    public String getSelectLabel() {
      return selectLabel;
    }
   
    /**
     * Lets callers change these after parsing. toHashtable and toString then show the new values.
     */
    public void setMultiple(boolean multiple){this.multiple = multiple;}
    public void setSelectLabel(String selectLabel){this.selectLabel = selectLabel;}
  
    /**
     * Same helper as the outer toString, applied to this card's own table.
     */
    @Override
    public String toString() {
      return k_2.b0(this.toHashtable());
    }
  }
}
