{"views": [
  {"name": "pnl_bk", "type": "Panel", "parent": "", "left": 8, "top": 0, "width": 300, "height": 132, "color": "#FFFFFFFF"},
  {"name": "label1", "type": "Label", "parent": "pnl_bk", "left": 200, "top": 4, "width": 92, "height": 24, "text": "شماره فاکتور :", "textSize": 12, "textColor": "#FF616161", "gravity": "right|center_vertical"},
  {"name": "lbl_C_Factor", "type": "Label", "parent": "pnl_bk", "left": 8, "top": 4, "width": 192, "height": 24, "textSize": 13, "textColor": "#FF212121", "gravity": "right|center_vertical"},
  {"name": "label2", "type": "Label", "parent": "pnl_bk", "left": 200, "top": 29, "width": 92, "height": 24, "text": "تاریخ :", "textSize": 12, "textColor": "#FF616161", "gravity": "right|center_vertical"},
  {"name": "lbl_Date", "type": "Label", "parent": "pnl_bk", "left": 8, "top": 29, "width": 192, "height": 24, "textSize": 13, "textColor": "#FF212121", "gravity": "right|center_vertical"},
  {"name": "label3", "type": "Label", "parent": "pnl_bk", "left": 200, "top": 54, "width": 92, "height": 24, "text": "تعداد کالا :", "textSize": 12, "textColor": "#FF616161", "gravity": "right|center_vertical"},
  {"name": "lbl_Tedad", "type": "Label", "parent": "pnl_bk", "left": 8, "top": 54, "width": 192, "height": 24, "textSize": 13, "textColor": "#FF212121", "gravity": "right|center_vertical"},
  {"name": "label4", "type": "Label", "parent": "pnl_bk", "left": 200, "top": 79, "width": 92, "height": 24, "text": "مبلغ کل :", "textSize": 12, "textColor": "#FF616161", "gravity": "right|center_vertical"},
  {"name": "lbl_TotalFaktor", "type": "Label", "parent": "pnl_bk", "left": 8, "top": 79, "width": 192, "height": 24, "textSize": 13, "textColor": "#FF212121", "gravity": "right|center_vertical"},
  {"name": "label5", "type": "Label", "parent": "pnl_bk", "left": 200, "top": 104, "width": 92, "height": 24, "text": "تخفیف :", "textSize": 12, "textColor": "#FF616161", "gravity": "right|center_vertical"},
  {"name": "lbl_Thakhfif", "type": "Label", "parent": "pnl_bk", "left": 8, "top": 104, "width": 192, "height": 24, "textSize": 13, "textColor": "#FF2E7D32", "gravity": "right|center_vertical"}
]}
