/*
 * Shows paged credits with one page of centered lines at a time, plus a row of buttons along the
 * bottom edge. func_231160_c_ creates the buttons, fills pages through initCredits and then calls
 * scaleAndCenter. scaleAndCenter bounds currPage, picks the current page, works out its height and
 * scale, and positions the buttons. The render method reads the layout fields that scaleAndCenter
 * leaves behind, so scaleAndCenter must run again after each page change or re-init. The previous
 * and next buttons change currPage and then call scaleAndCenter.
 */
package com.evravan.nightmarecraft.client.gui.screen;

import com.evravan.nightmarecraft.client.GuiHelper;
import com.evravan.nightmarecraft.util.Helpers;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.Util;
import net.minecraft.util.text.Color;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.ITextProperties;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TranslationTextComponent;

public class CreditsScreen extends BaseScreen
{
    /**
     * Returning false means the screen does not pause the game while it is open.
     */
    @Override
    public boolean func_231177_au__()
    {
        return false;
    }
    
    public static IFormattableTextComponent getTransComp(String text, Style style)
    {
        return new TranslationTextComponent(text).func_230530_a_(style);
    }
    
    public static IFormattableTextComponent getTransComp(String text)
    {
        return new TranslationTextComponent(text);
    }
    
    public static IFormattableTextComponent getStringComp(String text, Style style)
    {
        return new StringTextComponent(text).func_230530_a_(style);
    }
    
    public static IFormattableTextComponent getStringComp(String text)
    {
        return new StringTextComponent(text);
    }
    
    public static IFormattableTextComponent setCompStyle(IFormattableTextComponent text, Style style)
    {
        return text.func_230530_a_(style);
    }
    
    /**
     * Splits the flattened text of the component on each newline or '|' character and gives every
     * piece the root component's style. For example, "A|B\nC" gives three components. "A||B" gives
     * an empty middle line, while trailing empty pieces are dropped by String.split.
     */
    public static List<IFormattableTextComponent> splitString(IFormattableTextComponent text)
    {
        List<IFormattableTextComponent> texts = new ArrayList<>();
        Style style = text.func_150256_b();
        
        for (String line : text.getString().split("[\\n|]"))
        {
            texts.add(new StringTextComponent(line).func_230530_a_(style));
        }
        
        return texts;
    }
    
    /**
     * Each inner list is one page, and each component in it is one line drawn centered. The list
     * is rebuilt by initCredits.
     */
    private final List<List<IFormattableTextComponent>> pages = new ArrayList<>();
    /**
     * Zero-based page index. The previous and next buttons change it, and scaleAndCenter brings it
     * back inside the page range before it is used.
     */
    private int currPage;
    private List<IFormattableTextComponent> page = new ArrayList<>();
    private int creditsHeight;
    
    public CreditsScreen()
    {
        super("gui.nightmarecraft.credits.title");
    }
    
    private List<ITextProperties> texts;
    
    private Button prevButton, nextButton, closeButton;
    /**
     * These are the only buttons this class positions, draws and passes clicks to. List order is
     * left-to-right order on screen.
     */
    private final List<Button> bottomRowButtons = new ArrayList<>();
    
    private final Style bold = Style.field_240709_b_.func_240713_a_(true);
    
    /**
     * Bold title that render draws near the top on every page except the last.
     */
    private IFormattableTextComponent creditsText = getTransComp("gui.nightmarecraft.credits", bold);
    
    @Override
    public void func_231160_c_()
    {
        // Cleared first so that a repeated init, such as after a resize, does not add a second set
        // of buttons to the row.
        bottomRowButtons.clear();
        super.func_231160_c_();
        
        // The x given here is temporary; scaleAndCenter overwrites it with the centered row
        // layout, like the zero x and y of the other buttons.
        prevButton = new Button(midX - (int) (buttonWidth * 1.5) - buttonGap, 0, buttonWidth, buttonHeight, new TranslationTextComponent("gui.nightmarecraft.previous"), (button) ->
        {
            currPage--;
            scaleAndCenter();
        });
        bottomRowButtons.add(prevButton);
        
        // Opens an external web page through the platform's URI handler; the next button does the
        // same with a different page.
        bottomRowButtons.add(new Button(0, 0, buttonWidth, buttonHeight, new TranslationTextComponent("gui.nightmarecraft.discord"), (button) ->
        {
            Util.func_110647_a().func_195640_a("https://community.example/discord");
        }));
        
        bottomRowButtons.add(new Button(0, 0, buttonWidth, buttonHeight, new TranslationTextComponent("gui.nightmarecraft.patreon"), (button) ->
        {
            Util.func_110647_a().func_195640_a("https://community.example/support");
        }));
        
        nextButton = new Button(0, 0, buttonWidth, buttonHeight, new TranslationTextComponent("gui.nightmarecraft.next"), (button) ->
        {
            currPage++;
            scaleAndCenter();
        });
        bottomRowButtons.add(nextButton);
        
        closeButton = new Button(0, 0, buttonWidth, buttonHeight, new TranslationTextComponent("gui.nightmarecraft.close"), (button) ->
        {
            func_231175_as__();
        });
        
        // Must run before scaleAndCenter, which reads pages.size() and indexes into pages.
        initCredits();
        
        scaleAndCenter();
    }
    
    public void initCredits()
    {
        // Cleared so that re-running init replaces the pages instead of appending duplicates.
        pages.clear();
        
        // Each page is built by filling a fresh list in the lambda passed to Helpers.make and is
        // added in display order. Every page except the last begins with a bold heading line.
        pages.add(Helpers.make(new ArrayList<>(), (list) ->
        {
            list.add(getStringComp("Artists", bold));
            list.add(getStringComp("Current lead: Member01#1001", bold));
            list.add(getStringComp("Member02#1002"));
            list.add(getStringComp("Member03#1003"));
            list.add(getStringComp("Member04#1004"));
            list.add(getStringComp("Member05#1005"));
            list.add(getStringComp("Member06#1006"));
            list.add(getStringComp("Member07#1007"));
            list.add(getStringComp("Member08#1008"));
            list.add(getStringComp("Member09#1009"));
            list.add(getStringComp("Member10#1010"));
            list.add(getStringComp("Member11#1011"));
            list.add(getStringComp("Member12#1012"));
            list.add(getStringComp("Member13#1013"));
            list.add(getStringComp("Member14#1014"));
            list.add(getStringComp("Member15#1015"));
            list.add(getStringComp("Member16#1016"));
            list.add(getStringComp("Member17#1017"));
            list.add(getStringComp("Member18#1018"));
            list.add(getStringComp("Member19#1019"));
            list.add(getStringComp("Member20#1020"));
            list.add(getStringComp("Member21#1021"));
            list.add(getStringComp("Member22#1022"));
            list.add(getStringComp("Member23#1023"));
            list.add(getStringComp("Member24#1024"));
            list.add(getStringComp("Member25#1025"));
        }));
        
        pages.add(Helpers.make(new ArrayList<>(), (list) ->
        {
            list.add(getStringComp("Developers", bold));
            list.add(getStringComp("Current lead: Member26", bold));
            list.add(getStringComp("Member27#1027"));
            list.add(getStringComp("Member28#1028"));
            list.add(getStringComp("Member29#1029"));
            list.add(getStringComp("Member30#1030"));
            list.add(getStringComp("Member31#1031"));
            list.add(getStringComp("Member32#1032"));
            list.add(getStringComp("Member03#1003"));
            list.add(getStringComp("Member33#1033"));
            list.add(getStringComp("Member34#1034"));
            list.add(getStringComp("Member35#1035"));
            list.add(getStringComp("Member36#1036"));
            list.add(getStringComp("Member37#1037"));
            list.add(getStringComp("Member38#1038"));
            list.add(getStringComp("Member39#1039"));
            list.add(getStringComp("Member40#1040"));
            list.add(getStringComp("Member41#1041"));
            list.add(getStringComp("Member42#1042"));
            list.add(getStringComp("Member43#1043"));
            list.add(getStringComp("Member44#1044"));
            list.add(getStringComp("Member45#1045"));
            list.add(getStringComp("Member46"));
        }));
        
        pages.add(Helpers.make(new ArrayList<>(), (list) ->
        {
            list.add(getStringComp("Sound Designers", bold));
            list.add(getStringComp("Current lead: Member26#1026", bold));
            list.add(getStringComp("Member47#1047"));
            list.add(getStringComp("Member48#1048"));
            list.add(getStringComp("Member49#1049"));
            list.add(getStringComp("Member50#1050"));
            list.add(getStringComp("Member51#1051"));
            list.add(getStringComp("Member52#1052"));
            list.add(getStringComp("Member53#1053"));
        }));
        
        pages.add(Helpers.make(new ArrayList<>(), (list) ->
        {
            list.add(getStringComp("Music", bold));
            list.add(getStringComp("Member54"));
        }));
        
        pages.add(Helpers.make(new ArrayList<>(), (list) ->
        {
            list.add(getStringComp("Builders", bold));
            list.add(getStringComp("Current lead: Member26#1026", bold));
            list.add(getStringComp("Member55#1055"));
            list.add(getStringComp("Member56#1056"));
            list.add(getStringComp("Member57#1057"));
            list.add(getStringComp("Member58#1058"));
            list.add(getStringComp("Member59#1059"));
            list.add(getStringComp("Member60#1060"));
            list.add(getStringComp("Member61#1061"));
            list.add(getStringComp("Member62#1062"));
            list.add(getStringComp("Member63#1063"));
            list.add(getStringComp("Member64#1064"));
            list.add(getStringComp("Member65#1065"));
            list.add(getStringComp("Member66#1066"));
            list.add(getStringComp("Member67#1067"));
            list.add(getStringComp("Member68#1068"));
            list.add(getStringComp("Member69#1069"));
            list.add(getStringComp("Member70#1070"));
            list.add(getStringComp("Member71#1071"));
            list.add(getStringComp("Member72#1072"));
            list.add(getStringComp("Member73#1073"));
        }));
        
        pages.add(Helpers.make(new ArrayList<>(), (list) ->
        {
            list.add(getStringComp("Testers", bold));
            list.add(getStringComp("Member03#1003"));
            list.add(getStringComp("Member34#1034"));
            list.add(getStringComp("Member74#1074"));
            list.add(getStringComp("Member75#1075"));
            list.add(getStringComp("Member76#1076"));
        }));
        
        pages.add(Helpers.make(new ArrayList<>(), (list) ->
        {
            list.add(getStringComp("Support team", bold));
            list.add(getStringComp("Member77#1077"));
            list.add(getStringComp("Member78#1078"));
            list.add(getStringComp("Member79#1079"));
        }));
        
        pages.add(Helpers.make(new ArrayList<>(), (list) ->
        {
            list.add(getStringComp("Game Designer", bold));
            list.add(getStringComp("Member80#1080"));
        }));
        
        pages.add(Helpers.make(new ArrayList<>(), (list) ->
        {
            list.add(getStringComp("Lead team", bold));
            list.add(getStringComp("Member80#1080"));
            list.add(getStringComp("Member81#1081"));
            list.add(getStringComp("Member82#1082"));
            list.add(getStringComp("Member26#1026"));
        }));
        
        pages.add(Helpers.make(new ArrayList<>(), (list) ->
        {
            list.add(getStringComp("Our Founders", bold));
            list.add(getStringComp("Member80#1080"));
            list.add(getStringComp("Member81#1081"));
        }));
        
        pages.add(Helpers.make(new ArrayList<>(), (list) ->
        {
            list.add(getStringComp("Our investor", bold));
            list.add(getStringComp("Example Investor Group"));
        }));
        
        // The closing page wraps its sentences to 80% of scaledWidth. Because initCredits runs on
        // every init, the wrapping follows the current width. The empty component adds a blank
        // line.
        pages.add(Helpers.make(new ArrayList<>(), (list) ->
        {
            list.addAll(GuiHelper.splitStringIntoComps("Thank you for trying Nightmare Craft!", (int) (scaledWidth * 0.8)));
            list.addAll(GuiHelper.splitStringIntoComps("Hope you enjoyed it so far, and if you did please consider supporting us on Patreon.", (int) (scaledWidth * 0.8)));
            list.addAll(GuiHelper.splitStringIntoComps("Also, please join our Discord server to keep up with the news.", (int) (scaledWidth * 0.8)));
            list.add(new StringTextComponent(""));
            list.addAll(GuiHelper.splitStringIntoComps("Please press ESC to exit.", (int) (scaledWidth * 0.8)));
        }));
    }
    
    /**
     * These layout values are computed in scaleAndCenter and read each frame by the render method.
     */
    int pagesCount;
    int textsSize;
    int textsHeight;
    int startY;
    float scale = 1.0f;
    private IFormattableTextComponent pageCountText;
    
    /**
     * Recomputes the layout for currPage: which page to show, its height, and the scale needed to
     * fit it. It also places the button row and sets the page label.
     */
    public void scaleAndCenter()
    {
        pagesCount = pages.size();
        // The index is passed through Helpers.limitWithinRange with 0 and pagesCount - 1 before
        // pages.get uses it.
        currPage = Helpers.limitWithinRange(currPage, 0, pagesCount - 1);
        page = pages.get(currPage);
        textsSize = page.size();
        
        // The height allows one extra line. For example, 26 lines with a line height of 9 give
        // 26*9+9 = 243, and startY becomes -121 because integer division truncates toward zero.
        textsHeight = textsSize * field_230712_o_.field_78288_b + field_230712_o_.field_78288_b;
        startY = -textsHeight / 2;
        
        // The page is shrunk only when it is taller than 80% of the screen. With scaledHeight 240
        // the limit is 192, so a height of 243 gives a scale of about 0.79; shorter pages keep a
        // scale of 1.
        if (textsHeight > (scaledHeight * 0.8))
            scale = (scaledHeight * 0.8f) / textsHeight;
        
        else
            scale = 1.0f;
        
        int buttonCount = bottomRowButtons.size();
        // The width covers every button plus the gaps between them. With 4 buttons, buttonWidth
        // 100 and buttonGap 4, this gives 412, so the row starts at midX - 206 and each button
        // sits 104 further right.
        int buttonsWidth = (buttonCount) * buttonWidth + (buttonCount - 1) * buttonGap;
        int buttonsStart = midX - buttonsWidth / 2;
        
        for (int i = 0; i < buttonCount; i++)
        {
            Button button = bottomRowButtons.get(i);
            button.field_230690_l_ = buttonsStart + i * buttonWidth + i * buttonGap;
        }
        
        for (Button button : bottomRowButtons)
        {
            // The bottom edge of each button sits flush with the bottom of the screen.
            button.field_230691_m_ = scaledHeight - button.func_238483_d_();
        }
        
        closeButton.field_230690_l_ = scaledWidth - buttonWidth;
        closeButton.field_230691_m_ = scaledHeight - closeButton.func_238483_d_();
        
        // The previous and next buttons are disabled at the first and last page, so presses stay
        // inside the page range.
        prevButton.field_230693_o_ = currPage > 0;
        nextButton.field_230693_o_ = currPage < pagesCount - 1;
        
        // The page number shown is one-based; the stored index is zero-based.
        pageCountText = new TranslationTextComponent("gui.nightmarecraft.page", currPage + 1, pagesCount);
    }
    
    @Override
    public void func_230430_a_(MatrixStack stack, int mouseX, int mouseY, float partialTicks)
    {
        // The gradient covers the whole screen before anything else is drawn, and the page label
        // is then drawn centered at the top.
        func_238468_a_(stack, 0, 0, field_230708_k_, field_230709_l_, 0xC0101010, 0xD0101010);
        
        fr.func_243246_a(stack, pageCountText, (float) midX - fr.func_238414_a_(pageCountText) / 2.0F, fr.field_78288_b / 2, 0xFFFFFF);
        
        // The scale is applied before the translate, so the translate is in scaled units. Dividing
        // by scale cancels this: at scale 0.5 with midX 200, a translate of 400 lands at screen x
        // 200, so lines stay centered on the screen.
        stack.func_227860_a_();
        stack.func_227862_a_(scale, scale, scale);
        stack.func_227861_a_(midX / scale, midY / scale, 0.0d);
        
        // Skips drawing lines when there are no pages, since page would then have no entries to
        // show.
        if (pagesCount > 0)
        {
            for (int i = 0; i < textsSize; i++)
            {
                ITextComponent text = page.get(i);
                // Components without a color of their own are drawn in white.
                Color color = text.func_150256_b().func_240711_a_();
                fr.func_243246_a(stack, text, -fr.func_238414_a_(text) / 2.0F, startY + i * field_230712_o_.field_78288_b, color == null ? 0xFFFFFF : color.func_240742_a_());
            }
        }
        
        // The matrix is popped before the buttons are drawn, so the buttons and the credits title
        // are not scaled.
        stack.func_227865_b_();
        
        for (Button button : bottomRowButtons)
        {
            button.func_230430_a_(stack, mouseX, mouseY, partialTicks);
        }
        
        if (currPage < pagesCount - 1)
        {
            fr.func_243246_a(stack, creditsText, (float) midX - fr.func_238414_a_(creditsText) / 2.0F, fr.field_78288_b * 2, 0xFFFFFF);
        }
        
    }
    

    /**
     * Passes the click to the bottom-row buttons in list order and stops at the first one that
     * handles it. It returns false when none does.
     */
    public boolean func_231044_a_(double mouseX, double mouseY, int key)
    {
        for (Button button : bottomRowButtons)
        {
            if (button.func_231044_a_(mouseX, mouseY, key))
            {
                return true;
            }
        }
        return false;
    }
    
}
