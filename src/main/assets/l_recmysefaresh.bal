{"views": [
  {"name": "pnl_bk", "type": "Panel", "parent": "", "left": 8, "top": 0, "width": 300, "height": 132, "color": "#FFFFFFFF"},
  {"name": "label1", "type": "Label", "parent": "pnl_bk", "left": 200, "top": 4, "width": 92, "height": 24, "text": "شماره فاکتور :", "textSize": 12, "textColor": "#FF616161", "gravity": "right|center_vertical"},
  {"name": "lbl_C_Factor", "type": "Label", "parent": "pnl_bk", "left": 100, "top": 4, "width": 100, "height": 24, "textSize": 13, "textColor": "#FF212121", "gravity": "right|center_vertical"},
  {"name": "lbl_Date", "type": "Label", "parent": "pnl_bk", "left": 8, "top": 4, "width": 92, "height": 24, "textSize": 12, "textColor": "#FF616161", "gravity": "left|center_vertical"},
  {"name": "label2", "type": "Label", "parent": "pnl_bk", "left": 200, "top": 30, "width": 92, "height": 24, "text": "تعداد کالا :", "textSize": 12, "textColor": "#FF616161", "gravity": "right|center_vertical"},
  {"name": "lbl_Tedad", "type": "Label", "parent": "pnl_bk", "left": 100, "top": 30, "width": 100, "height": 24, "textSize": 13, "textColor": "#FF212121", "gravity": "right|center_vertical"},
  {"name": "label3", "type": "Label", "parent": "pnl_bk", "left": 200, "top": 56, "width": 92, "height": 24, "text": "مبلغ کل :", "textSize": 12, "textColor": "#FF616161", "gravity": "right|center_vertical"},
  {"name": "lbl_TotalFaktor", "type": "Label", "parent": "pnl_bk", "left": 100, "top": 56, "width": 100, "height": 24, "textSize": 13, "textColor": "#FF212121", "gravity": "right|center_vertical"},
  {"name": "lbl_Vaziat0", "type": "Label", "parent": "pnl_bk", "left": 200, "top": 82, "width": 92, "height": 24, "text": "وضعیت :", "textSize": 12, "textColor": "#FF616161", "gravity": "right|center_vertical"},
  {"name": "lbl_Vaziat1", "type": "Label", "parent": "pnl_bk", "left": 100, "top": 82, "width": 100, "height": 24, "textSize": 13, "textColor": "#FF212121", "gravity": "right|center_vertical"},
  {"name": "lbl_Marjoo", "type": "Label", "parent": "pnl_bk", "left": 8, "top": 96, "width": 92, "height": 30, "text": "مرجوع کردن", "textSize": 12, "textColor": "#FFFFFFFF", "color": "#FFE53935", "gravity": "center", "visible": false}
]}
